/*
 * Models the update-check reply: a flag, plus an optional message and download address.
 */
package com.obberex.fengxiannwt

class UpdateInfoBean(val flag: Boolean, val data: Data?) {
    class Data(val content: String?, val downloadUrl: String?)
}
