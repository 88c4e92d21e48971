/*
 * Builds dynamic proxies for interfaces and sends each interface call to a single registered
 * listener. A process-wide instance is created lazily with double-checked locking. Calls declared
 * by Object are handled by the handler object itself. All other calls go to the listener, with a
 * null argument array replaced by an empty one. The handler reads the listener field on every
 * call, so initInvokeListener may come before or after create; while no listener is set, the
 * handler yields null.
 */
package com.common.support.majlis.core.service

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

class ServiceProvider {

    private var listener: InvokeListener? = null

    fun <T> create(service: Class<T>): T {

        return Proxy.newProxyInstance(
            service.classLoader,
            arrayOf(service),
            object : InvocationHandler {

                private val emptyArgs = arrayOf<Any?>()

                override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?) : Any? {
                    // Object methods are answered by the handler itself; the argument array is passed as a single argument
                    if (method.declaringClass == Any::class.java)
                        return if (args?.isNotEmpty() == true) method(this, args) else method(this)
                    // Because the listener is read at call time, proxies created earlier see a
                    // later listener, and a call with no arguments hands the listener the shared
                    // empty array instead of null.
                    return listener?.invoke(proxy, method, args ?: emptyArgs)
                }
            }) as T
    }

    fun initInvokeListener(listener: InvokeListener) {
        this.listener = listener
    }

    fun destroy() {
        listener = null
    }

    interface InvokeListener {
        @Throws(Throwable::class)
        fun invoke(proxy: Any, method: Method, args: Array<out Any?>): Any?
    }

    companion object {

        /**
         * Volatile so that the unlocked first check in get sees a fully built instance.
         */
        @Volatile
        private var instance: ServiceProvider? = null

        fun destroy() {
            // This drops only the reference; the next get builds a fresh provider with no
            // listener.
            instance = null
        }

        fun get(): ServiceProvider {
            if (instance == null) {
                synchronized(ServiceProvider::class.java) {
                    if (instance == null) {
                        instance = ServiceProvider()
                    }
                }
            }
            return instance!!
        }
    }
}
