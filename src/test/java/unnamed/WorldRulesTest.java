/*
 * Steps the world's rules by hand on a fresh GameController for each test, with the device up but
 * its game loop stopped. It covers hero walking and poison, mounted idling, monster death, spawn
 * and launch, pets, arrows, resource parsing, and item wear and power. Each test calls the update
 * methods a counted number of times, then asserts positions, states and list sizes.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.Packets.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

public class WorldRulesTest {
    GameController world;
    Player hero;

    @Before
    public void world() throws Exception {
        device();
        hero = new Player();
        hero.id = 1;
        world = new GameController(hero, null);
        Display.world = Display.current = world;
        // The Effects lists are static, so they are emptied here to keep one test's arrows and
        // spawned effects out of the next.
        Effects.flying.removeAllElements();
        Effects.landed.removeAllElements();
        Effects.spawned.removeAllElements();
    }

    @Test
    public void theHeroWalksAlongXFirstAndIdlesOnArrival() {
        hero.x = 100;
        hero.y = 100;
        hero.moveTo((short) 110, (short) 106);
        // One update proves the order: y is untouched while x steps 3 toward 110, with the hero
        // facing direction 3.
        hero.update();
        assertEquals(100, hero.y);
        assertEquals(103, hero.x);
        assertEquals(3, hero.direction);
        // Five more updates must cover the remaining 7 on x and 6 on y, after which the hero is
        // idle (state 0) and marked arrived.
        for (int i = 0; i < 5; i++) {
            hero.update();
        }
        assertEquals(0, hero.state);
        assertTrue(hero.arrived);
        assertEquals(110, hero.x);
        assertEquals(106, hero.y);
    }

    @Test
    public void poisonSpendsItsThirtySixSecondsThenStops() {
        hero.hp = 50;
        hero.poisonDamage = 2;
        hero.poisonInterval = 4;
        for (int i = 0; i < 9; i++) {
            // Zeroing the tick time on each pass makes every call a due tick. Nine ticks of 2
            // damage take hp from 50 to 32, and 9 × 4 gives the 36 counted; by then the interval
            // has dropped to 0.
            hero.poisonTickTime = 0;
            hero.updatePoison();
        }
        assertEquals(32, hero.hp);
        assertEquals(0, hero.poisonInterval);
        assertEquals(36, hero.poisonRemaining);
    }

    @Test
    public void aMountedHeroWhoseMountIsNotLoadedStandsIdlesAndWalks() {
        hero.x = 100;
        hero.y = 90;
        hero.displayName = "A";
        // prepareTurn leaves targetY at the current y of 90.
        hero.prepareTurn();
        assertEquals(90, hero.targetY);
        hero.animSetIdx = 0;
        hero.stance = 1;
        // With no mount images loaded, the mounted hero must still update through idling and then
        // walking, ending in state 1.
        ImageDrawer.mountImages = null;
        for (int i = 0; i < 12; i++) {
            hero.update();
        }
        hero.moveTo((short) 200, (short) 90);
        for (int i = 0; i < 12; i++) {
            hero.update();
        }
        assertEquals(1, hero.state);
    }

    Creature monster() {
        // Slot 5 gets a sprite record with speed 2 for the creature to read, and the creature
        // joins the world's sprites.
        Draw.spriteInfos[5] = new SpriteInfo();
        Draw.spriteInfos[5].speed = 2;
        Creature m = new Creature();
        m.setSpriteId((short) 5);
        world.sprites.addElement(m);
        return m;
    }

    @Test
    public void aMonsterHitToZeroDiesWhenItsHitTimerRunsOut() {
        Creature m = monster();
        m.setHealth(0);
        // At health 0 the monster stays in state 0 for 19 updates, and the 20th moves it to state
        // 4. Eight more updates leave one spawned effect and state 0.
        for (int i = 0; i < 19; i++) {
            m.update();
        }
        assertEquals(0, m.state);
        m.update();
        assertEquals(4, m.state);
        for (int i = 0; i < 8; i++) {
            m.update();
        }
        assertEquals(1, Effects.spawned.size());
        assertEquals(0, m.state);
    }

    @Test
    public void aMonsterWhoseSpriteIsNotLoadedYetTakesItsSpawnAndTarget() {
        // A null record in slot 6 is the not-yet-loaded case. The spawn's x and a later setTarget
        // must still set targetX, and setTarget puts the monster in state 2.
        Draw.spriteInfos[6] = null;
        Creature m = new Creature();
        m.setSpriteId((short) 6);
        SpawnData spawn = new SpawnData();
        spawn.spriteId = 6;
        spawn.x = 40;
        spawn.health = 9;
        m.applySpawnData(spawn);
        assertEquals(40, m.targetX);
        m.setTarget((short) 80, (short) 50);
        assertEquals(80, m.targetX);
        assertEquals(2, m.state);
    }

    @Test
    public void aSecondLaunchRemovesTheMonster() {
        Creature m = monster();
        // From x 0, one update carries the first launch to 16 with the monster kept. The second
        // launch removes it and leaves one spawned effect.
        m.launch(16, 0);
        m.update();
        assertEquals(16, m.x);
        assertFalse(m.removed);
        m.launch(16, 0);
        assertTrue(m.removed);
        assertEquals(1, Effects.spawned.size());
    }

    @Test
    public void thePetFollowsItsLeaderAndGoesWhenItDies() {
        Player leader = new Player();
        leader.x = 200;
        leader.y = 100;
        FollowerSprite pet = new FollowerSprite();
        pet.leader = leader;
        pet.x = 100;
        pet.y = 100;
        // A life of five minutes starting now cannot run out during the test.
        pet.lifeMinutes = 5;
        pet.spawnTime = System.currentTimeMillis();
        world.sprites.addElement(pet);
        // The first update starts the pet moving (state 1) toward the leader 100 away; the second
        // moves it by 5.
        pet.update();
        assertEquals(1, pet.state);
        pet.update();
        assertEquals(105, pet.x);
        // Leader state 3 makes the pet drop itself from the world's sprites.
        leader.state = 3;
        pet.update();
        assertFalse(world.sprites.contains(pet));
    }

    @Test
    public void anArrowFallsOnItsTargetAndLands() {
        Arrow a = new Arrow(Draw.arrow, 100, 100);
        Effects.flying.addElement(a);
        // The arrow gets at most 20 updates to leave flying. It lands at y 90 and is gone from
        // landed within 8 more.
        for (int i = 0; i < 20 && Effects.flying.contains(a); i++) {
            Effects.update();
        }
        assertTrue(Effects.landed.contains(a));
        assertEquals(90, a.y);
        for (int i = 0; i < 8; i++) {
            Effects.update();
        }
        assertFalse(Effects.landed.contains(a));
    }

    @Test
    public void theResourceLoaderReadsImageFramesLayersAndData() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 4 by 8 PNG from ImageIO gives the loaded image a known height of 8. The bytes
        // after it fill frames, layers and data, and the test checks one field of each.
        javax.imageio.ImageIO.write(new BufferedImage(4, 8, BufferedImage.TYPE_INT_ARGB), "png", png);
        byte[] p = png.toByteArray();
        ResourceLoader r = new ResourceLoader();
        r.load(new Packet((byte) 0, bytes(s(p.length), p, b(1), b(7), b(1), b(2), b(4), b(8),
                b(1), b(2), b(7), b(-3), b(5), b(1), b(2), b(3), b(2), b(9), b(9))));
        assertEquals(8, r.image.getHeight());
        assertEquals(7, r.frames[0].id);
        assertEquals(4, r.frames[0].width);
        assertEquals(-3, r.layers[0].dx[0]);
        assertEquals(3, r.layers[0].dy[1]);
        assertEquals(2, r.data.length);
    }

    @Test
    public void wearAndPowerCountByProductType() {
        Vector items = new Vector();
        int[][] products = {{21, 3, 25}, {22, 0, 38}};
        for (int i = 0; i < 2; i++) {
            Product p = new Product();
            p.type = products[i][1];
            p.power = products[i][2];
            // Draw.products is a static map, so these entries stay for later tests.
            Draw.products.put(new Integer(products[i][0]), p);
            Item item = new Item();
            item.productId = (short) products[i][0];
            item.durability = 100;
            item.wearCounter = 25;
            items.addElement(item);
        }
        hero.setItems(items);
        for (int i = 0; i < 30; i++) {
            // 30 calls take 3 durability from the type-3 item and none from the type-0 one. The
            // third total, 5, equals the first two together.
            hero.decayActiveDurability();
        }
        assertEquals(97, ((Item) items.elementAt(0)).durability);
        assertEquals(100, ((Item) items.elementAt(1)).durability);
        assertEquals(3, hero.getTotalPower(0));
        assertEquals(2, hero.getTotalPower(1));
        assertEquals(5, hero.getTotalPower(2));
    }
}
