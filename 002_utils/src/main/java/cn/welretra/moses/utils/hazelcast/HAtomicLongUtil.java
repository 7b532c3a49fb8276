/*
 * Adjusts named cluster-wide Hazelcast counters up or down and returns OperateFlagConstant flags.
 * Each decrement first takes the cluster lock named by the caller. It then checks that every
 * requested amount fits the current counter value, and only after that subtracts, so among callers
 * sharing a lock name a batch is either fully applied or left untouched. Increments take no lock
 * and simply add. Counters are looked up by each HStock key, and a Hazelcast counter never set
 * before starts at 0, so decrementing it fails.
 */
package cn.welretra.moses.utils.hazelcast;

import com.hazelcast.core.HazelcastInstance;
import com.hazelcast.core.IAtomicLong;
import com.hazelcast.core.ILock;

import java.util.List;

import org.springframework.util.StringUtils;

/**
 * 分布式原子数组扣减工具
 */
public class HAtomicLongUtil {


    private HAtomicLongUtil() {
    }

    /**
     * 按条件批量减数量
     *
     * @param hInstance HazelcastInstance
     * @param lockName  加锁名（自行灵活设置）
     * @param stockList 原子数组
     * @return 1-成功减库存，0-参数无效或库存不足
     */
    public static int decrement(HazelcastInstance hInstance, String lockName, List<HStock> stockList) {
        //无效参数校验
        if (null == hInstance || StringUtils.isEmpty(lockName) || null == stockList || stockList.isEmpty()) {
            return OperateFlagConstant.INTEGER_FALSE;
        }
        //加锁
        ILock lock = hInstance.getLock(lockName);
        // lock() sits before try so that finally only unlocks a lock that was actually acquired,
        // and the early returns inside try still release it.
        lock.lock();
        try {
            //验库存是否够减
            for (HStock stock : stockList) {
                // Every entry is checked before any is subtracted, so a failed batch changes
                // nothing: with a=10 and b=2, requesting a:4 and b:3 returns 0 and a stays 10.
                // Entries of zero or less are skipped, so a list holding only those returns
                // success with no change.
                if (0 < stock.getValue()) {
                    IAtomicLong atomicLong = hInstance.getAtomicLong(stock.getKey());
                    // Each entry is compared on its own and duplicate keys are not summed, so two
                    // entries of 3 against a counter of 5 both pass.
                    if (stock.getValue() > atomicLong.get()) {
                        return OperateFlagConstant.INTEGER_FALSE;
                    }
                }
            }
            //依次原子扣减
            for (HStock stock : stockList) {
                if (0 < stock.getValue()) {
                    IAtomicLong atomicLong = hInstance.getAtomicLong(stock.getKey());
                    //扣减
                    atomicLong.addAndGet(0 - stock.getValue());
                }
            }
            //成功结束
            return OperateFlagConstant.INTEGER_TRUE;
        } finally {
            //解锁
            lock.unlock();
        }
    }

    /**
     * 按条件减数量
     *
     * @param hInstance HazelcastInstance
     * @param lockName  加锁名（自行灵活设置）
     * @param stock     要减数量信息（key和value）
     * @return 1-成功减库存，0-参数无效或库存不足
     */
    public static int decrement(HazelcastInstance hInstance, String lockName, HStock stock) {
        //无效参数校验
        if (null == hInstance || StringUtils.isEmpty(lockName) || null == stock || (0 >= stock.getValue())) {
            // Unlike the batch form, which skips such entries, this form rejects a non-positive
            // amount with INTEGER_FALSE.
            return OperateFlagConstant.INTEGER_FALSE;
        }
        //加锁
        ILock lock = hInstance.getLock(lockName);
        lock.lock();
        try {
            //验库存是否够减
            IAtomicLong atomicLong = hInstance.getAtomicLong(stock.getKey());
            // Example: with the counter at 10, an amount of 4 leaves 6 and returns 1, while an
            // amount of 12 returns 0 and leaves 10.
            if (stock.getValue() > atomicLong.get()) {
                return OperateFlagConstant.INTEGER_FALSE;
            }
            //原子扣减
            atomicLong.addAndGet(0 - stock.getValue());
            //成功结束
            return OperateFlagConstant.INTEGER_TRUE;
        } finally {
            //解锁
            lock.unlock();
        }
    }


    /**
     * 批量加数量
     *
     * @param hInstance HazelcastInstance
     * @param stockList 原子数组（mandatory arg）
     * @return 1-成功加库存，0-因参数不够而无法执行操作
     */
    public static int increment(HazelcastInstance hInstance, List<HStock> stockList) {
        //无效参数校验
        if (null == hInstance || null == stockList || stockList.isEmpty()) {
            return OperateFlagConstant.INTEGER_FALSE;
        }
        //依次原子增加
        for (HStock stock : stockList) {
            // With no lock held, each addAndGet is atomic for its own counter, but another thread
            // can see part of the batch added and the rest not yet added; a null element throws
            // NullPointerException partway through.
            if (0 < stock.getValue()) {
                IAtomicLong atomicLong = hInstance.getAtomicLong(stock.getKey());
                atomicLong.addAndGet(stock.getValue());
            }
        }
        //成功结束
        return OperateFlagConstant.INTEGER_TRUE;
    }

    /**
     * 单个加数量
     *
     * @param hInstance HazelcastInstance
     * @param stock     原子数组（mandatory arg）
     * @return 1-成功加库存，0-因参数不够而无法执行操作
     */
    public static int increment(HazelcastInstance hInstance, HStock stock) {
        //无效参数校验
        if (null == hInstance || null == stock || (0 >= stock.getValue())) {
            return OperateFlagConstant.INTEGER_FALSE;
        }
        //原子增加
        IAtomicLong atomicLong = hInstance.getAtomicLong(stock.getKey());
        atomicLong.addAndGet(stock.getValue());
        //成功结束
        return OperateFlagConstant.INTEGER_TRUE;
    }

}
