/*
 * Immutable pair of an atomic counter's name and the amount to change it by, both set once in the
 * constructor.
 */
package cn.welretra.moses.utils.hazelcast;

/**
 * 库存数量信息：key为Hazelcast原子数名，value为要加减的数量
 */
public class HStock {
    private final String key;

    private final long value;

    public HStock(String key, long value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public long getValue() {
        return value;
    }
}
