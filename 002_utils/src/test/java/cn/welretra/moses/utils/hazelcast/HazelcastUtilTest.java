package cn.welretra.moses.utils.hazelcast;

import com.hazelcast.config.Config;
import com.hazelcast.config.NetworkConfig;
import com.hazelcast.core.Hazelcast;
import com.hazelcast.core.HazelcastInstance;

import java.util.Arrays;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class HazelcastUtilTest {
    private static HazelcastInstance hz;

    @BeforeAll
    static void start() {
        Config config = new Config();
        // Binding to loopback and disabling the multicast join keep the member from finding or
        // joining other members on the network.
        config.setProperty("hazelcast.phone.home.enabled", "false");
        config.setProperty("hazelcast.local.localAddress", "127.0.0.1");
        config.setProperty("hazelcast.socket.bind.any", "false");
        NetworkConfig network = config.getNetworkConfig();
        network.getJoin().getMulticastConfig().setEnabled(false);
        network.getInterfaces().setEnabled(true).addInterface("127.0.0.1");
        hz = Hazelcast.newHazelcastInstance(config);
    }

    @AfterAll
    static void stop() {
        hz.shutdown();
    }

    private static long count(String key) {
        return hz.getAtomicLong(key).get();
    }

    @Test
    void decrementListTakesAllOrNothing() {
        hz.getAtomicLong("a").set(10);
        hz.getAtomicLong("b").set(3);
        // Both counts suffice, 10-4=6 and 3-3=0, so both are applied and 1 is returned.
        assertEquals(1, HAtomicLongUtil.decrement(hz, "lock", Arrays.asList(new HStock("a", 4), new HStock("b", 3))));
        assertEquals(6, count("a"));
        assertEquals(0, count("b"));

        // b holds 0 and cannot give 1, so the whole list is refused and a stays 6 even though it
        // alone could pay.
        assertEquals(0, HAtomicLongUtil.decrement(hz, "lock", Arrays.asList(new HStock("a", 1), new HStock("b", 1))));
        assertEquals(6, count("a"));
        assertEquals(0, count("b"));
    }

    @Test
    void decrementAndIncrementOne() {
        hz.getAtomicLong("c").set(5);
        // 6 exceeds the 5 held, so nothing is taken; taking exactly 5 is allowed and leaves 0.
        assertEquals(0, HAtomicLongUtil.decrement(hz, "lock", new HStock("c", 6)));
        assertEquals(1, HAtomicLongUtil.decrement(hz, "lock", new HStock("c", 5)));
        assertEquals(0, count("c"));

        // 0+2+3 gives 5, so the single and list forms of increment both apply their amount.
        assertEquals(1, HAtomicLongUtil.increment(hz, new HStock("c", 2)));
        assertEquals(1, HAtomicLongUtil.increment(hz, Collections.singletonList(new HStock("c", 3))));
        assertEquals(5, count("c"));
    }

    @Test
    void invalidArgumentsChangeNothing() {
        // An empty lock name, an empty list, a zero amount and a null instance are each refused
        // with 0, and d stays untouched.
        assertEquals(0, HAtomicLongUtil.decrement(hz, "", new HStock("d", 1)));
        assertEquals(0, HAtomicLongUtil.decrement(hz, "lock", Collections.emptyList()));
        assertEquals(0, HAtomicLongUtil.increment(hz, new HStock("d", 0)));
        assertEquals(0, HAtomicLongUtil.increment(null, Collections.singletonList(new HStock("d", 1))));
        assertEquals(0, count("d"));
    }

    @Test
    void cachePutGetRemoveAndExpire() throws InterruptedException {
        assertEquals(1, HCacheMapUtil.put(hz, "users", "k", "v"));
        assertEquals("v", HCacheMapUtil.get(hz, "users", "k", String.class));
        assertEquals(1, HCacheMapUtil.remove(hz, "users", "k"));
        assertNull(HCacheMapUtil.get(hz, "users", "k", String.class));

        // The trailing 1 is a lifetime; the entry must be readable at once and gone after sleeping
        // 1500 ms.
        assertEquals(1, HCacheMapUtil.put(hz, "users", "t", "v", 1));
        assertEquals("v", HCacheMapUtil.get(hz, "users", "t", String.class));
        Thread.sleep(1500);
        assertNull(HCacheMapUtil.get(hz, "users", "t", String.class));
    }

    @Test
    void newIdAndTimeId() {
        // init sets the counter, so the next id is one past it: 100 gives 101.
        assertEquals(1, HIdGenerator.init(hz, "order", 100L));
        assertEquals(101L, HIdGenerator.newId(hz, "order"));

        // The low 16 bits of a time id are a sequence: from 65534 the next is 65535, then it wraps
        // to 0, then 1.
        HIdGenerator.init(hz, "time", 65534L);
        assertEquals(65535L, HIdGenerator.newTimeId(hz, "time") & 0xFFFF);
        assertEquals(0L, HIdGenerator.newTimeId(hz, "time") & 0xFFFF);
        long id = HIdGenerator.newTimeId(hz, "time");
        assertEquals(1L, id & 0xFFFF);
        // The bits above the low 16 hold a millisecond timestamp, expected within a minute of now.
        assertTrue(Math.abs((id >>> 16) - System.currentTimeMillis()) < 60_000);

        assertEquals(0L, HIdGenerator.newId(hz, ""));
        assertEquals(0L, HIdGenerator.newTimeId(null, "time"));
    }

    @Test
    void newSerial() {
        // The serial counter is shared across prefixes: the first call gives NO plus 0000001, and
        // with a null prefix the result is 12 digits followed by 0000002.
        assertEquals("NO0000001", HIdGenerator.newSerial(hz, "serial", "NO"));
        assertTrue(HIdGenerator.newSerial(hz, "serial", null).matches("\\d{12}0000002"));
        assertNull(HIdGenerator.newSerial(hz, null, "NO"));
    }

    @Test
    void concurrentCallsAcrossTheResetGiveUniqueIds() throws InterruptedException {
        // Both counters start 200 short of their limits, 65535 for the time-id sequence and
        // 9999999 for hz:serial:race, so 400 calls must cross each wrap.
        HIdGenerator.init(hz, "race", 65535L - 200);
        hz.getAtomicLong("hz:serial:race").set(9999999L - 200);
        Set<Long> sequences = ConcurrentHashMap.newKeySet();
        Set<String> serials = ConcurrentHashMap.newKeySet();
        ExecutorService pool = Executors.newFixedThreadPool(8);
        for (int i = 0; i < 400; i++) {
            pool.execute(() -> {
                sequences.add(HIdGenerator.newTimeId(hz, "race") & 0xFFFF);
                serials.add(HIdGenerator.newSerial(hz, "race", null));
            });
        }
        pool.shutdown();
        assertTrue(pool.awaitTermination(1, TimeUnit.MINUTES));
        // Sets drop duplicates, so 400 entries means no two calls got the same sequence or serial
        // across the reset.
        assertEquals(400, sequences.size());
        assertEquals(400, serials.size());
    }
}
