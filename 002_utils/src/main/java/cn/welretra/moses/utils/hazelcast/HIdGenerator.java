package cn.welretra.moses.utils.hazelcast;

import com.hazelcast.core.HazelcastInstance;
import com.hazelcast.core.IAtomicLong;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.springframework.util.StringUtils;

/**
 * Hazelcast句柄生成工具
 * <pre>
 * 适用于：用于需要生成多节点唯一的业务ID。
 * </pre>
 */
public class HIdGenerator {
    private HIdGenerator() {
    }

    /**
     * newId and newTimeId share the counter "hz:idGenerator:"+namespace, while newSerial uses a
     * separate "hz:serial:" counter.
     */
    private static String NAMESPACE_PREFIX = "hz:idGenerator:";
    private static Long MAX_TIME_ID = 65535L;
    private static Long MAX_SERIAL_NO = 9999999L;
    /**
     * One formatter per thread, as SimpleDateFormat and DecimalFormat are not thread-safe.
     */
    private static ThreadLocal<SimpleDateFormat> timeFormat = ThreadLocal.withInitial(() -> new SimpleDateFormat("yyMMddHHmmss"));
    /**
     * Pads to at least seven digits. For example, 42 is formatted as "0000042".
     */
    private static ThreadLocal<DecimalFormat> decimalFormat = ThreadLocal.withInitial(() -> new DecimalFormat("#0000000"));

    /**
     * 设置起始值
     *
     * @param hInstance  HazelcastInstance
     * @param namespace  命名空间
     * @param serialFlag 起始值，当serialFlag为null时，会被设置为0
     * @return 1-设置成功，0-无效参数
     */
    public static int init(HazelcastInstance hInstance, String namespace, Long serialFlag) {

        //无效参数校验
        if (null == hInstance || StringUtils.isEmpty(namespace)) {
            return OperateFlagConstant.INTEGER_FALSE;
        }

        //空值处理
        if (null == serialFlag) {
            serialFlag = 0L;
        }

        IAtomicLong atomicLong = hInstance.getAtomicLong(NAMESPACE_PREFIX + namespace);
        // Overwrites the current counter. For example, after init(…, 100) the next newId returns
        // 101.
        atomicLong.set(serialFlag);
        return OperateFlagConstant.INTEGER_TRUE;
    }

    /**
     * 生成自增ID
     *
     * @param hInstance HazelcastInstance
     * @param namespace 命名空间
     * @return 业务ID，0-无效参数
     */
    public static Long newId(HazelcastInstance hInstance, String namespace) {

        //无效参数校验
        if (null == hInstance || StringUtils.isEmpty(namespace)) {
            // Invalid arguments return 0L. Valid IDs from incrementAndGet are 0 only if the
            // counter was set to -1.
            return OperateFlagConstant.INTEGER_FALSE + 0L;
        }

        IAtomicLong atomicLong = hInstance.getAtomicLong(NAMESPACE_PREFIX + namespace);
        return atomicLong.incrementAndGet();
    }


    /**
     * 生成带时间位的ID：当前毫秒时间左移16位，低16位为递增序号
     *
     * @param hInstance HazelcastInstance
     * @param namespace 命名空间
     * @return 业务ID，0-无效参数
     */
    public static Long newTimeId(HazelcastInstance hInstance, String namespace) {

        //无效参数校验
        if (null == hInstance || StringUtils.isEmpty(namespace)) {
            return OperateFlagConstant.INTEGER_FALSE + 0L;
        }
        IAtomicLong atomicLong = hInstance.getAtomicLong(NAMESPACE_PREFIX + namespace);
        // Once the counter passes 65535 this call returns 0, and later calls continue from 1. This
        // keeps the sequence within the low 16 bits. Increment and reset are one atomic step.
        //超过最大值直接重置为0
        Long currentId = atomicLong.alterAndGet(value -> MAX_TIME_ID <= value ? 0L : value + 1);
        // The sequence fills the low 16 bits. For example, a sequence of 5 sets the low bits to
        // 0x0005, with the millisecond time above them.
        return System.currentTimeMillis() << 16 | currentId;

    }

    /**
     * 生成特定前缀流水号（自定义前缀+7位递增流水号，最大流水号为9999999）
     *
     * @param hInstance HazelcastInstance
     * @param namespace 命名空间
     * @param prefix    前缀（当前缀为空时，生成时间日期格式为：yyMMddHHmmss+7位序号。）
     * @return 序列号（当namespace为空、输出null）
     */
    public static String newSerial(HazelcastInstance hInstance, String namespace, String prefix) {
        //无效参数校验
        if (null == hInstance || StringUtils.isEmpty(namespace)) {
            return null;
        }
        IAtomicLong atomicLong = hInstance.getAtomicLong("hz:serial:" + namespace);
        // Once the counter passes 9999999 this call uses 0, and the next call uses 1. That keeps
        // the number to seven digits. Increment and reset are one atomic step.
        //超过最大值直接重置为0
        Long currentId = atomicLong.alterAndGet(value -> MAX_SERIAL_NO <= value ? 0L : value + 1);
        String originVal;
        if (StringUtils.isEmpty(prefix)) {
            //时间前缀格式：yyMMddHHmmss+序列号格式
            originVal = timeFormat.get().format(new Date()) + decimalFormat.get().format(currentId);
        } else {
            //自定义格式
            originVal = prefix + decimalFormat.get().format(currentId);
        }
        return originVal;
    }

}
