package app;

import androidx.annotation.NonNull;

import com.liulishuo.okdownload.core.connection.OooO00o;
import com.liulishuo.okdownload.core.download.OooO;

import java.io.IOException;

public interface DownloadConnection {

    /**
     * 建立连接
     */
    interface ConnectionFactory {
        @NonNull
        OooO00o.OooO00o create(OooO task) throws IOException;
    }

    /**
     * 获取内容长度
     */
    interface ContentLengthResolver {
        long obtainContentLength(OooO task) throws IOException;
    }

}
