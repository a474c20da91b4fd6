package common.collection;

/**
 * A container that can tell its size, for {@code ArrayUtils.isEmpty}.
 */
public interface SizedCollection {
    int size();
}
