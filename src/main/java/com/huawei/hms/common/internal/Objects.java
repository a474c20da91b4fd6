package com.huawei.hms.common.internal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Helper for completing core library classes.
 */
public final class Objects {
    /**
     * The Objects tool class cannot be instantiated.
     */
    public Objects() {
        // Always throws, so the class is only usable through its static helpers.
        throw new AssertionError("Uninstantiable");
    }

    /**
     * Check whether the objects are equal.
     *
     * @param first  the first object
     * @param second the second object
     * @return true if matching; otherwise, false.
     */
    public static boolean equal(Object first, Object second) {
        // Two nulls count as equal; a null first argument never reaches equals.
        return (first == second) || (first != null && first.equals(second));
    }

    /**
     * Obtain the hash code.
     *
     * @param objects object array
     * @return the object hash code.
     */
    public static int hashCode(Object... objects) {
        // Order matters and null elements hash as 0; calling with no arguments gives 1.
        return Arrays.hashCode(objects);
    }

    public static ToStringHelper toStringHelper(Object target) {
        return new ToStringHelper(target);
    }

    public static final class ToStringHelper {
        public final Object target;

        public final List<String> entries;

        private ToStringHelper(Object target) {
            Preconditions.checkNotNull(target);
            this.target = target;
            this.entries = new ArrayList<String>();
        }

        public final ToStringHelper add(String name, Object value) {
            Preconditions.checkNotNull(name);
            // Entries keep call order and duplicates, e.g. add("a", 1).add("a", null) stores "a=1"
            // and then "a=null".
            String entry = name + "=" + String.valueOf(value);
            entries.add(entry);
            return this;
        }

        @Override
        public final String toString() {
            // Example: a target of class Foo with those entries prints "Foo{a=1, a=null}". 100 is
            // only the starting capacity.
            String name = target.getClass().getSimpleName();
            StringBuilder sb = new StringBuilder(100).append(name).append('{');

            int n = entries.size();
            for (int i = 0; i < n; i++) {
                sb.append(entries.get(i));
                if (i < n - 1) {
                    sb.append(", ");
                }
            }
            return sb.append('}').toString();
        }
    }
}
