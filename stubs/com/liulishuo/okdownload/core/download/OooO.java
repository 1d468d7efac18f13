// Stands in for okdownload's download task type (obfuscated name).
package com.liulishuo.okdownload.core.download;

public class OooO {
}
