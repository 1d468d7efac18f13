/*
 * Groups two contracts a download chain uses: one opens a connection for the chain and one obtains
 * its content length; both may throw IOException.
 */
package app;

import androidx.annotation.NonNull;

import com.liulishuo.okdownload.core.connection.DownloadConnection.Connected;
import com.liulishuo.okdownload.core.download.DownloadChain;

import java.io.IOException;

public interface DownloadConnection {

    /**
     * 建立连接
     */
    interface ConnectionFactory {
        /**
         * Annotated NonNull, so an implementation must return a connection or throw.
         */
        @NonNull
        Connected create(DownloadChain chain) throws IOException;
    }

    /**
     * 获取内容长度
     */
    interface ContentLengthResolver {
        long obtainContentLength(DownloadChain chain) throws IOException;
    }

}
