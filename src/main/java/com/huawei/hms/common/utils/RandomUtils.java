package com.huawei.hms.common.utils;

import java.security.SecureRandom;

/**
 * RandomUtils is simple util for Random
 *
 */
public final class RandomUtils
{
    public static final SecureRandom RANDOM = new SecureRandom();

    /**
     * generate String for specified length
     *
     * @param length output string length
     * @return Random String
     */
    public static String getStringRandom(int length)
    {
        StringBuilder randomStr = new StringBuilder();

        // Each position is a digit or a letter with equal chance, so each digit has chance 1/20
        // and each letter 1/104. A length of zero or less gives "".
        for (int i = 0; i < length; i++)
        {
            String charOrNum = RANDOM.nextInt(2) % 2 == 0 ? "char" : "num";

            if ("char".equalsIgnoreCase(charOrNum))
            {
                int choice = RANDOM.nextInt(2) % 2 == 0 ? 65 : 97;
                randomStr.append((char) (choice + RANDOM.nextInt(26)));
            }
            else
            {
                randomStr.append(RANDOM.nextInt(10));
            }
        }
        return randomStr.toString();
    }
}
