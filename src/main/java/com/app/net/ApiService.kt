package com.app.net

interface ApiService {

    /** What every server answer tells: its code, its message and whether it succeeded. */
    interface Response {
        fun getCode(): Int
        fun getMsg(): String
        fun isSucceed(): Boolean
    }
}
