/*
 * Looks up classes, methods, fields and constructors by name with Java reflection, so callers can
 * reach an SDK that may be absent at runtime. The three invoke helpers fill a MethodCallContext
 * and share invokeCall, and the three field getters share getClassField. Reflective failures are
 * caught, logged and turned into null, 0 or false, so a failure looks like a real null or zero
 * result.
 */
package com.alivc.component.player.dynamic;

import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

class ReflectionUtil {

    private static final String TAG = "ReflectionUtility";

    // 创建代理实例
    public static ProxyContext newProxy(String fullClassName, InvocationHandler proxyCallback){
        ProxyContext proxyContext = new ProxyContext();
        try {
            proxyContext.proxyClass = Class.forName(fullClassName);
            proxyContext.proxyObject = Proxy.newProxyInstance(proxyContext.proxyClass.getClassLoader(),
                    new Class[]{proxyContext.proxyClass}, proxyCallback);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "newProxyContextByClassName failed, fullClassName="+ fullClassName);
            return null;
        }
        return proxyContext;
    }

    //调用方法
    public static Object invokeCall(MethodCallContext methodCallContext){
        Object result = null;
        try {
            Class calledClass = Class.forName(methodCallContext.className);
            Method method = calledClass.getMethod(methodCallContext.methodName, methodCallContext.paramTypes);

            result = method.invoke(methodCallContext.target, methodCallContext.args);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "invoke failed, call context="+ methodCallContext.toString());
        }

        return result;
    }

    // 无参数调用方法
    public static Object invokeNoArg(Object flag, String className, String methodName){
        MethodCallContext methodCallContext = new  MethodCallContext();
        methodCallContext.className = className;
        methodCallContext.methodName = methodName;
        methodCallContext.target = flag;

        return invokeCall(methodCallContext);
    }

    // 调用方法并传递一个参数
    public static Object invokeOneArg(Object flag, String className, String methodName, Object paramClass, Object paramObj){
        MethodCallContext methodCallContext = new  MethodCallContext();
        methodCallContext.className = className;
        methodCallContext.methodName = methodName;
        methodCallContext.paramTypes = new Class[] {(Class<?>) paramClass};
        methodCallContext.args = new Object[] {paramObj};
        methodCallContext.target = flag;

        return invokeCall(methodCallContext);
    }

    // 带多参数调用方法
    public static Object invokeWithArgs(Object flag, String className, String methodName, Class<?>[] paramTypes, Object[] args){
        MethodCallContext methodCallContext = new  MethodCallContext();
        methodCallContext.className = className;
        methodCallContext.methodName = methodName;
        methodCallContext.paramTypes = paramTypes;
        methodCallContext.args = args;
        methodCallContext.target = flag;

        return invokeCall(methodCallContext);
    }

    /**
     * getField finds public fields only, inherited ones included; null if the class or field is
     * missing.
     */
    public static Field getClassField(FieldCallContext context){
        Field field = null;
        try {
            Class calledClass = Class.forName(context.className);
            field = calledClass.getField(context.fieldName);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "getClassField failed, field context="+ context.toString());
        }

        return field;
    }

    /**
     * Class.forName also initializes the class, running its static initializers; Errors such as
     * NoClassDefFoundError are not Exceptions and escape this catch.
     */
    public static boolean classExists(String fullClassName) {
        boolean result = false;
        try {
            Class.forName(fullClassName);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
            Log.w(TAG, "class[" + fullClassName + "] is not available");
        }

        return result;
    }

    /**
     * flag is the instance, null for a static field. getInt also reads byte, short and char
     * fields, but a long field throws IllegalArgumentException and gives 0, the same as a missing
     * field or a stored 0.
     */
    public static int getIntField(Object flag, String className, String fieldName){
        FieldCallContext context = new FieldCallContext();
        context.className = className;
        context.fieldName = fieldName;

        Field field = getClassField(context);
        if(field != null){
            try {
                return field.getInt(flag);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                Log.e(TAG, "getIntField failed, e=" + e.getMessage());
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                Log.e(TAG, "getIntField failed, e=" + e.getMessage());
            }
        }
        return 0;
    }

    /**
     * Needs an accessible no-argument constructor; any failure gives null.
     */
    public static Object newInstance2(String fullClassName){
        Object object = null;
        try {
            Class objectClass = Class.forName(fullClassName);
            object = objectClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "newObject: " + fullClassName + " failed");
        }
        return object;
    }

    /**
     * getLong widens int, short, char and byte fields; other types give 0.
     */
    public static long getLongField(Object flag, String className, String fieldName){
        FieldCallContext context = new FieldCallContext();
        context.className = className;
        context.fieldName = fieldName;

        Field field = getClassField(context);
        if(field != null){
            try {
                return field.getLong(flag);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                Log.e(TAG, "getLongField failed, e=" + e.getMessage());
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                Log.e(TAG, "getLongField failed, e=" + e.getMessage());
            }
        }

        return 0;
    }

    /**
     * Primitive values come back boxed; null means failure or a field holding null.
     */
    public static Object getObjectField(Object flag, String className, String fieldName){
        FieldCallContext context = new FieldCallContext();
        context.className = className;
        context.fieldName = fieldName;

        Field field = getClassField(context);
        if(field != null){
            try {
                return field.get(flag);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                Log.e(TAG, "getObjectField failed, e=" + e.getMessage());
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                Log.e(TAG, "getObjectField failed, e=" + e.getMessage());
            }
        }
        return null;
    }

}
