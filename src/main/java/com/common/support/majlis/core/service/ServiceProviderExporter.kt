/*
 * Lets callers supply a plain callback taking the method and arguments, without the proxy
 * reference, on the shared provider.
 */
package com.common.support.majlis.core.service

import java.lang.reflect.Method

object ServiceProviderExporter {

    fun init(callback : (Method,Array<out Any?>) -> Any?) {
        ServiceProvider.get().initInvokeListener(object : ServiceProvider.InvokeListener {
            override fun invoke(proxy: Any, method: Method, args: Array<out Any?>): Any? {
                return callback.invoke(method,args)
            }

        })
    }

    fun <T> create(service: Class<T>) : T {
      return ServiceProvider.get().create(service)
    }

    fun destroy() {
        ServiceProvider.get().destroy()
        // The listener is cleared first, so proxies already handed out stop reaching the callback.
        ServiceProvider.destroy()
    }


}
