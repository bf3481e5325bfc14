package com.norvinex.tc5.utils

import com.google.gson.Gson

/**
 * The companion's init runs once, so gson is set before GsonString or GsonToBean can run.
 */
class GsonUtils private constructor() {

    companion object {
        private var gson: Gson? = null

        init {
            if (gson == null) {
                gson = Gson()
            }
        }

        @JvmStatic
        fun GsonString(`object`: Any): String? {
            var gsonString: String? = null
            if (gson != null) {
                gsonString = gson!!.toJson(`object`)
            }
            return gsonString
        }

        @JvmStatic
        fun <T> GsonToBean(gsonString: String, cls: Class<T>): T {
            return gson!!.fromJson(gsonString, cls)
        }
    }

}
