package unnamed;

import game.GameMidlet;

/**
 * Đọc một system property và ghi đè hai giá trị của GameMidlet nếu khớp.
 * <p>
 * Logic:
 *   1. Đọc system property có tên được mã hoá.
 *   2. Nếu chuỗi (viết hoa) chứa một trong các chuỗi mã hoá
 *      → đặt GameMidlet.platformName / platformId từ chuỗi mã hoá.
 *   3. Sau đó gọi host.open().
 * </p>
 */
final class PlatformCheck implements Action {

    /** Đối tượng được gọi sau khi kiểm tra xong. */
    private MainMenuHost host;

    PlatformCheck(final MainMenuHost host) {
        this.host = host;
    }

    /** Đọc property + ghi đè giá trị nếu khớp, sau đó gọi host. */
      public final void execute() {
        final String property;
        // A match on any one of the four substrings is enough. Only the property is upper-cased;
        // the decoded substrings are compared as they are.
        if ((property = System.getProperty(unpackIntChars(new int[]{
                176, 172, 164, 183, 178, 166, 165, 172, 185, 172, 178, 177, 77
                , 181, 175, 162, 185, 167, 178, 183, 176}))).toUpperCase()
                .indexOf(unpackIntChars(new int[]{
                        121, 122, 118, 116, 106})) != -1
                || property.toUpperCase().indexOf(unpackIntChars(new int[]{
                130, 108, 122, 130, 132, 123, 114})) != -1
                || property.toUpperCase().indexOf(unpackIntChars(new int[]{
                112, 124, 111, 113, 123, 112, 115, 132, 132, 141
        })) != -1
                || property.toUpperCase().indexOf(unpackIntChars(new int[]{
                116, 109})) != -1) {
            // Both values come from unpackLongChars, which calls notifyDestroyed and returns null
            // when its checksum byte does not match.
            GameMidlet.platformName = unpackLongChars(1244821811L, 3);
            GameMidlet.platformId = unpackLongChars(3552057L, 2);
        }
        // host.open runs whether or not a substring matched.
        this.host.open();
    }

    /**
     * Giải mã chuỗi ASCII đóng gói trong long: các byte thấp là kí tự (byte cao hơn
     * đứng trước), byte ngay trên chúng là trung bình cộng các kí tự; nếu checksum
     * sai → notifyDestroyed() và trả về null.
     */
    private static String unpackLongChars(long packed, int length) {
        StringBuffer buffer = new StringBuffer();
        // The checksum is the byte just above the characters; with length 3 it is bits 24 to 31.
        int checksum = (int) (packed >> (length << 3) & 255L);
        int sum = 0;

        for (int i = 1; i < length + 1; ++i) {
            int ch = (int) (packed >> (length - i << 3) & 255L);
            buffer.append((char) ch);
            sum += ch;
        }

        // The average uses integer division. For example, chars 0x41 and 0x44 sum to 133, and 133
        // / 2 = 66, so checksum byte 0x42 passes.
        if (checksum != sum / length) {
            GameMidlet.midlet.notifyDestroyed();
            return null;
        } else {
            return buffer.toString();
        }
    }

    /**
     * Giải mã chuỗi kí tự mã hoá int[]: mỗi giá trị trừ đi độ dài mảng, các chữ số
     * thập phân của kết quả được đọc như số bát phân → mã kí tự.
     */
    private static String unpackIntChars(final int[] codes) {
        int i = 0;
        String result = "";

        for (int count = codes.length; i < count; ++i) {
            // Example: in a 3-element array, 104 becomes 101, which read as octal is 65, 'A'. A
            // shifted value with digit 8 or 9 makes parseInt throw NumberFormatException.
            final int shifted = codes[i] - count;
            result = new StringBuffer().append(result).append("".valueOf((char) Integer.parseInt(Integer.toString(shifted), 8))).toString();
        }

        return result;
    }
}
