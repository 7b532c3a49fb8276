package cn.welretra.moses.utils.hazelcast;

import com.hazelcast.core.HazelcastInstance;
import com.hazelcast.core.IMap;

import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

/**
 * Hazelcast中缓存使用工具
 */
public class HCacheMapUtil {
    private static final Logger log = LoggerFactory.getLogger(HCacheMapUtil.class);

    /**
     * 提供默认方式
     *
     * @param namespace
     * @param cacheKey
     * @param data
     * @param <T>
     * @return 1-存放成功，0-未补全参数
     */
    public static <T> int put(HazelcastInstance hInstance, String namespace, String cacheKey, T data) {
        //无效参数校验
        if (null == hInstance || StringUtils.isEmpty(namespace) || StringUtils.isEmpty(cacheKey) || null == data) {
            return OperateFlagConstant.INTEGER_FALSE;
        }

        // Each namespace maps to its own distributed map. A put replaces any earlier value under
        // the same key.
        IMap<String, T> cacheMap = hInstance.getMap(namespace);
        cacheMap.put(cacheKey, data);

        return OperateFlagConstant.INTEGER_TRUE;
    }

    /**
     * 带过期时间存放缓存
     *
     * @param namespace 命名空间
     * @param cacheKey  缓存key，调用get时提供
     * @param data      缓存数据
     * @param expired   过期时间（单位：秒）
     * @param <T>       缓存类型
     * @return 1-存放成功，0-未补全参数
     */
    public static <T> int put(HazelcastInstance hInstance, String namespace, String cacheKey, T data, long expired) {
        //无效参数校验
        if (null == hInstance || StringUtils.isEmpty(namespace) || StringUtils.isEmpty(cacheKey) || null == data) {
            return OperateFlagConstant.INTEGER_FALSE;
        }
        
        // The expiry is given in seconds. For example, 300 removes the entry about five minutes
        // after the put.
        IMap<String, T> cacheMap = hInstance.getMap(namespace);
        //缓存过期设置
        cacheMap.put(cacheKey, data, expired, TimeUnit.SECONDS);

        return OperateFlagConstant.INTEGER_TRUE;
    }

    /**
     * @param hInstance HazelcastInstance
     * @param namespace 命名空间
     * @param cacheKey  缓存key
     * @param cls       缓存数据类型（在当前方法使用泛型无意义，用于指定返回类型）
     * @param <T>       缓存数据类型
     * @return 缓存数据，参数无效时为null
     */
    public static <T> T get(HazelcastInstance hInstance, String namespace, String cacheKey, Class<T> cls) {

        //无效参数校验
        if (null == hInstance || StringUtils.isEmpty(namespace)
                || StringUtils.isEmpty(cacheKey) || null == cls) {
            return null;
        }

        IMap<String, T> cacheMap = hInstance.getMap(namespace);
        // If the key is absent or has expired, the result is null, the same as for invalid
        // arguments.
        return cacheMap.get(cacheKey);
    }

    /**
     * 删除缓存
     *
     * @param namespace
     * @param cacheKey
     * @return 1-删除成功，0-未补全参数
     */
    public static int remove(HazelcastInstance hInstance, String namespace, String cacheKey) {

        //无效参数校验
        if (null == hInstance || StringUtils.isEmpty(namespace) || StringUtils.isEmpty(cacheKey)) {
            return OperateFlagConstant.INTEGER_FALSE;
        }

        // Returns 1 even when the key did not exist, so the result does not show whether anything
        // was removed.
        IMap<String, Object> cacheMap = hInstance.getMap(namespace);
        cacheMap.remove(cacheKey);

        return OperateFlagConstant.INTEGER_TRUE;
    }

}
