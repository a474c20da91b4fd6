/*
 * Wraps Java reflection: class lookup by name, declared and public field and method lookup, field
 * reads and writes, method invocation and instantiation. Most failures come back as null or no
 * effect rather than an exception, and most are logged through LogManager. The String-based
 * overloads resolve the class with Class.forName and delegate to the Class-based ones, so both
 * routes share one lookup and one set of log messages. The "Declared" variants see only members
 * declared on that exact class, private ones included, while getField and getMethod see public
 * members, inherited ones included. A null result cannot tell a failed lookup apart from a field
 * whose value is null.
 */
package com.huawei.hms.common.utils;

import android.text.TextUtils;

import app.logging.LogManager;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * ReflectionUtils
 */
public final class ReflectionUtils
{
    public static final String TAG = "ReflectionUtils";

    /**
     * getClass By name
     *
     * @param className class Name
     * @return Class<?>
     * @throws ClassNotFoundException ClassNotFoundException
     */
    public static Class<?> getClass(String className) throws ClassNotFoundException
    {
        // Class.forName also initializes the class, so its static initializers run on the first
        // lookup. A missing class raises the checked exception, which the String-based callers
        // catch and log.
        return Class.forName(className);
    }

    /**
     * getDeclaredField from class
     *
     * @param clazz     class
     * @param fieldName fieldName
     * @return Field
     */
    public static Field getDeclaredField(Class<?> clazz, String fieldName)
    {
        return getDeclaredFieldImp(clazz, fieldName);
    }

    /**
     * A null class returns null without logging. A missing field is logged and gives null. A null
     * fieldName makes Class.getDeclaredField throw NullPointerException, which is not caught here.
     */
    public static Field getDeclaredFieldImp(Class<?> clazz, String fieldName)
    {
        Field field = null;
        if (null != clazz)
        {
            try
            {
                field = clazz.getDeclaredField(fieldName);
            }
            catch (NoSuchFieldException e)
            {
                LogManager.error(TAG, "Cannot found fieldName:" + fieldName + ", for:" + clazz);
            }
        }
        return field;
    }

    /**
     * getDeclaredField by class name
     *
     * @param className class name
     * @param fieldName field Name
     * @return field
     */
    public static Field getDeclaredField(String className, String fieldName)
    {
        // Both names are checked before Class.forName, so blank input never triggers class
        // loading.
        if (TextUtils.isEmpty(className) || TextUtils.isEmpty(fieldName))
        {
            LogManager.warn(TAG, "getDeclaredField param className or methodname can not be null!");

            return null;
        }

        Class<?> clazz;
        try
        {
            clazz = getClass(className);
            // Delegating keeps the missing-field handling and log message identical to the
            // Class-based overload.
            return getDeclaredFieldImp(clazz, fieldName);
        }
        catch (ClassNotFoundException e)
        {
            LogManager.exception(TAG, className, e);
            return null;
        }
    }

    public static <T> T getDeclaredFieldValue(final Class<?> clazz, final String fieldname, final Object receiver)
    {
        T value = null;
        try
        {
            // Only fields declared on clazz itself are found. Access is opened first so that
            // private fields can be read. A null clazz, or a null receiver for an instance field,
            // throws NullPointerException, which none of the listed catches handle.
            final Field field = clazz.getDeclaredField(fieldname);
            setAccessible(field, true);
            // The cast to T is unchecked. A mismatched T surfaces as ClassCastException at the
            // caller's assignment, not inside this method.
            value = (T) field.get(receiver);
        }
        catch (NoSuchFieldException | SecurityException | IllegalArgumentException | IllegalAccessException e)
        {
            LogManager.error(TAG, e);
        }

        return value;
    }

    /**
     * get Declared Method
     *
     * @param clazz          Class<?>
     * @param methodName     methodName
     * @param parameterTypes parameterTypes
     * @return Method
     */
    public static Method getDeclaredMethod(Class<?> clazz, String methodName, Class<?>... parameterTypes)
    {
        // Validation happens here, so the Imp variant below assumes clazz is non-null.
        if (clazz == null || TextUtils.isEmpty(methodName))
        {
            LogManager.warn(TAG, "getDeclaredMethod param className or methodname can not be null!");
            return null;
        }

        return getDeclaredMethodImp(clazz, methodName, parameterTypes);
    }

    public static Method getDeclaredMethodImp(Class<?> clazz, String methodName, Class<?>... parameterTypes)
    {
        Method method = null;
        try
        {
            // Parameter types must match the declaration exactly, and a null varargs array is
            // treated as no parameters. A missing method is logged under its name and leaves
            // method null.
            method = clazz.getDeclaredMethod(methodName, parameterTypes);
        }
        catch (NoSuchMethodException e)
        {
            LogManager.exception(TAG, methodName, e);
        }

        return method;
    }

    /**
     * getDeclaredMethod
     *
     * @param className      className
     * @param methodName     methodName
     * @param parameterTypes parameterTypes
     * @return Method
     */
    public static Method getDeclaredMethod(String className, String methodName, Class<?>... parameterTypes)
    {
        if (TextUtils.isEmpty(className) || TextUtils.isEmpty(methodName))
        {
            LogManager.warn(TAG, "getDeclaredMethod param className or methodname can not be null!");
            return null;
        }

        // m stays null when either the class or the method is missing, so the caller sees null in
        // both cases.
        Method m = null;
        try
        {
            Class<?> clazz = getClass(className);
            m = getDeclaredMethodImp(clazz, methodName, parameterTypes);
        }
        catch (ClassNotFoundException e)
        {
            LogManager.exception(TAG, className, e);
        }
        return m;
    }

    public static <T> T getDeclaredFieldValue(final String className, final String fieldname, final Object receiver)
    {
        try
        {
            // There is no blank check here. A null className makes Class.forName throw
            // NullPointerException, which escapes this method.
            final Class<?> clazz = getClass(className);
            return getDeclaredFieldValue(clazz, fieldname, receiver);
        }
        catch (ClassNotFoundException e)
        {
            LogManager.exception(TAG, "getFieldValue", e);
            return null;
        }
    }

    /**
     * getField value
     *
     * @param clazz     Class<?>
     * @param fieldName fieldName
     * @param obj       Object
     * @param <T>       T
     * @return T
     */
    public static <T> T getFieldValue(Class<?> clazz, String fieldName, Object obj)
    {
        try
        {
            // getField finds only public fields, inherited ones included. A private field ends in
            // NoSuchFieldException, which is logged with the field name.
            Field field = clazz.getField(fieldName);
            @SuppressWarnings("unchecked")
            T t = (T) field.get(obj);
            return t;
        }
        catch (NoSuchFieldException e)
        {
            LogManager.exception(TAG, fieldName, e);
        }
        catch (IllegalArgumentException e)
        {
            LogManager.exception(TAG, "IllegalArgumentException", e);
        }
        catch (IllegalAccessException e)
        {
            LogManager.exception(TAG, "IllegalAccessException", e);
        }
        catch (ClassCastException e)
        {
            LogManager.exception(TAG, "getFieldValue", e);
        }
        return null;
    }

    /**
     * getFieldValue
     *
     * @param className className
     * @param fieldname fieldName
     * @param receiver  Object
     * @return T
     */
    public static <T> T getFieldValue(final String className, final String fieldname, final Object receiver)
    {
        try
        {
            final Class<?> clazz = getClass(className);
            return getFieldValue(clazz, fieldname, receiver);
        }
        catch (ClassNotFoundException e)
        {
            LogManager.exception(TAG, "getFieldValue", e);
            return null;
        }
    }

    /**
     * getFieldValue
     *
     * @param clazz     Class<?>
     * @param fieldName fieldName
     * @param obj       Object
     * @param t         Class<T>
     * @param <T>       T
     * @return T
     */
    public static <T> T getFieldValue(Class<?> clazz, String fieldName, Object obj, Class<T> t)
    {
        // Unlike the untyped overload, this one validates its arguments and returns a value only
        // when it is an instance of t. For example, asking for String.class on a field that holds
        // an Integer gives null. A primitive int field is read boxed as Integer, so t must be
        // Integer.class, because int.class.isInstance is false for every value.
        if (clazz == null || TextUtils.isEmpty(fieldName) || t == null)
        {
            LogManager.warn(TAG, "getFieldValue: clz fieldName or clazz is null");
            return null;
        }

        T value = null;
        try
        {
            Field field = clazz.getField(fieldName);
            Object objTemp = field.get(obj);
            if (t.isInstance(objTemp))
            {
                value = t.cast(objTemp);
            }
        }
        catch (NoSuchFieldException e)
        {
            LogManager.warn(TAG, "NoSuchFieldException: " + e);
        }
        catch (IllegalAccessException e)
        {
            LogManager.warn(TAG, "IllegalAccessException: " + e);
        }
        catch (IllegalArgumentException e)
        {
            LogManager.warn(TAG, "IllegalArgumentException: " + e);
        }
        catch (Exception e)
        {
            // The catch-all also takes a NullPointerException from a null obj on an instance
            // field, and logs it at info level.
            LogManager.info(TAG, "Exception: " + e);
        }

        return value;
    }

    /**
     * getMethod
     *
     * @param className     className
     * @param methodName    methodName
     * @param parameterType parameterType
     * @return Method
     */
    public static Method getMethod(String className, String methodName, Class<?>[] parameterType)
    {
        if (TextUtils.isEmpty(className) || TextUtils.isEmpty(methodName))
        {
            LogManager.info(TAG, "getMethod param className or methodname can not be null!");
            return null;
        }
        Method method = null;

        try
        {
            Class<?> clazz = Class.forName(className);
            // getMethod returns public methods, inherited ones included, whose parameter types
            // exactly match parameterType. Each failure leaves method null and logs the name that
            // could not be resolved.
            method = clazz.getMethod(methodName, parameterType);
        }
        catch (ClassNotFoundException e)
        {
            LogManager.exception(TAG, className, e);
        }
        catch (NoSuchMethodException e)
        {
            LogManager.exception(TAG, methodName, e);
        }
        catch (Exception e)
        {
            LogManager.exception(TAG, "getMethod className", e);
        }
        return method;
    }

    /**
     * getMethod
     *
     * @param className  className
     * @param methodName methodName
     * @return Method
     */
    public static Method getMethod(String className, String methodName)
    {
        if (TextUtils.isEmpty(className) || TextUtils.isEmpty(methodName))
        {
            LogManager.info(TAG, "getMethod param className or methodname can not be null!");
            return null;
        }
        Method method = null;

        try
        {
            Class<?> clazz = Class.forName(className);
            // Matches only a public method that takes no parameters.
            method = clazz.getMethod(methodName);
        }
        catch (ClassNotFoundException e)
        {
            LogManager.exception(TAG, className, e);
        }
        catch (NoSuchMethodException e)
        {
            LogManager.exception(TAG, methodName, e);
        }
        catch (Exception e)
        {
            LogManager.exception(TAG, "getMethod className", e);
        }
        return method;
    }

    /**
     * getMethods
     *
     * @param clazz Class<?>
     * @return Method[]
     */
    public static Method[] getMethods(Class<?> clazz)
    {
        // The result includes inherited public methods. A null clazz throws NullPointerException.
        return clazz.getMethods();
    }

    /**
     * invoke
     *
     * @param method Method
     * @param obj    Object
     * @param args   Object[]
     * @return Object
     */
    public static Object invoke(Method method, Object obj, Object... args)
    {
        if (method == null)
        {
            LogManager.warn(TAG, "invoke param method can not be null!");
            return null;
        }

        try
        {
            // obj is ignored for static methods. An exception thrown by the target arrives wrapped
            // in InvocationTargetException and is logged, and null is returned. A null return is
            // therefore also what a void method, or a method that returns null, yields on success.
            return method.invoke(obj, args);
        }
        catch (IllegalAccessException e)
        {
            LogManager.exception(TAG, method + " invoke ", e);
        }
        catch (IllegalArgumentException e)
        {
            LogManager.exception(TAG, method + " invoke ", e);
        }
        catch (InvocationTargetException e)
        {
            LogManager.exception(TAG, method + " invoke ", e);
        }
        return null;
    }

    /**
     * invoke
     *
     * @param className      className
     * @param methodName     methodName
     * @param parameterTypes parameterTypes
     * @param objects        Object[]
     * @return Object
     */
    public static Object invoke(String className, String methodName, Class<?>[] parameterTypes, Object... objects)
    {
        Object obj = null;
        try
        {
            Class<?> clazz = Class.forName(className);
            Method method = clazz.getMethod(methodName, parameterTypes);
            // A new instance is built on every call, even when the method is static, so the class
            // needs an accessible no-arg constructor. A failure inside method.invoke is already
            // handled by the overload above.
            obj = invoke(method, clazz.newInstance(), objects);

        }
        catch (ClassNotFoundException e)
        {
            LogManager.exception(TAG, "ClassNotFoundException", e);
        }
        catch (NoSuchMethodException e)
        {
            LogManager.error(TAG, "NoSuchMethodException, methodName:" + methodName);
        }
        catch (InstantiationException e)
        {
            LogManager.exception(TAG, "InstantiationException", e);
        }
        catch (IllegalAccessException e)
        {
            LogManager.exception(TAG, "IllegalAccessException", e);
        }
        return obj;
    }

    /**
     * isSubClassOf
     *
     * @param clazz   Class
     * @param claszz2 Class
     * @return boolean
     */
    public static boolean isSubClassOf(Class clazz, Class claszz2)
    {
        // The test is directional: it is true when clazz equals claszz2 or extends or implements
        // it. For example, (ArrayList.class, List.class) gives true and the reverse gives false,
        // and either argument being null gives false.
        return (clazz != null && claszz2 != null && claszz2.isAssignableFrom(clazz));
    }

    /**
     * newInstance
     *
     * @param clazz Class<?>
     * @return Object
     * @throws InstantiationException InstantiationException
     * @throws IllegalAccessException IllegalAccessException
     */
    public static Object newInstance(Class<?> clazz) throws InstantiationException, IllegalAccessException
    {
        // Requires an accessible no-arg constructor. The checked exceptions reach the caller
        // unwrapped.
        return clazz.newInstance();
    }

    /**
     * setAccessible
     *
     * @param ao         AccessibleObject
     * @param accessible boolean
     */
    public static void setAccessible(AccessibleObject ao, boolean accessible)
    {
        if (ao == null)
        {
            return;
        }
        try
        {
            // A SecurityException is logged and swallowed, so the member may stay inaccessible. A
            // later get or set on it then fails with IllegalAccessException.
            ao.setAccessible(accessible);
        }
        catch (SecurityException e)
        {
            LogManager.error(TAG, e);
        }
    }

    /**
     * setField
     *
     * @param field  Field
     * @param object Object
     * @param value  Object
     */
    public static void setField(Field field, Object object, Object value)
    {
        if (null == field)
        {
            LogManager.warn(TAG, "setField: field is null");
            return;
        }
        // 静态成员变量的object可以为空
        boolean isStatic = Modifier.isStatic(field.getModifiers());
        // A null object is rejected only for instance fields. Access is not opened here, so
        // setting a private or final field fails inside the try, and that failure is logged rather
        // than thrown.
        if (!isStatic && null == object)
        {
            LogManager.warn(TAG, "setField:filed is not null and not static,but object is null " + "");
            return;
        }

        try
        {
            field.set(object, value);
        }
        catch (IllegalAccessException e)
        {
            LogManager.warn(TAG, "IllegalAccessException: " + e);
        }
        catch (IllegalArgumentException e)
        {
            LogManager.warn(TAG, "IllegalAccessException: " + e);
        }
        catch (Exception e)
        {
            LogManager.warn(TAG, "Exception: " + e);
        }
    }

    /**
     * newInstance
     *
     * @param className className
     * @param clazz     Class<T>
     * @param <T>       T
     * @return T
     */
    public static <T> T newInstance(String className, Class<T> clazz)
    {
        // An empty class name, as judged by StringUtils, or a null target type returns null
        // without logging.
        if (StringUtils.isEmpty(className) || null == clazz)
        {
            return null;
        }

        try
        {
            Class<?> tempClazz = Class.forName(className);
            // A class that is not assignable to clazz yields null silently. Because of that check,
            // the cast below cannot fail.
            if (isSubClassOf(tempClazz, clazz))
            {
                return clazz.cast(tempClazz.newInstance());
            }
        }
        catch (ClassNotFoundException e)
        {
            LogManager.warn(TAG, "newInstance" + " ClassNotFoundException");
        }
        catch (InstantiationException e)
        {
            LogManager.warn(TAG, "newInstance" + " InstantiationException");
        }
        catch (IllegalAccessException e)
        {
            LogManager.warn(TAG, "newInstance" + " IllegalAccessException");
        }

        return null;
    }

}
