// Stands in for okdownload's connection type and its nested connected type (obfuscated names).
package com.liulishuo.okdownload.core.connection

interface OooO00o {
    interface OooO00o
}
