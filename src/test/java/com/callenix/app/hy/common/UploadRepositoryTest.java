/*
 * Exercises UploadRepository against the shared StubServer. token() asks for an upload token and
 * waits on the main looper, and clip() writes bytes into the cache directory as a video
 * MediaEntity. Each test uploads one clip and then checks the server's recorded uploads. The first
 * traces the returned URL back to the stored bytes; the second alters the token and expects an
 * error with nothing stored. Results come through into(), which puts them in AtomicReferences that
 * until() polls.
 */
package com.callenix.app.hy.common;

import static com.callenix.app.hy.common.StubServerTests.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.callenix.app.hy.common.model.UploadRepository;
import com.callenix.app.hy.common.model.vo.QiNiuTokenResponse;
import com.callenix.app.libbase.network.model.BaseResponse;
import com.callenix.stubserver.StubServer;
import com.google.gson.JsonObject;
import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Media go to Qiniu (the served SDK, pointed at the stand-in) under module/user/day keys on the token's domain. */
@RunWith(RobolectricTestRunner.class)
public class UploadRepositoryTest {
    private StubServer server;

    /**
     * Adapts a pair of AtomicReferences to an RxJava Observer. onNext overwrites, so only the last
     * item is kept, and completing with no item leaves result null, which the waits treat as no
     * answer yet.
     */
    private static <T> Observer<T> into(AtomicReference<T> result, AtomicReference<Throwable> error) {
        return new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(T t) {
                result.set(t);
            }

            @Override
            public void onError(Throwable e) {
                error.set(e);
            }

            @Override
            public void onComplete() {
            }
        };
    }

    private QiNiuTokenResponse token() {
        AtomicReference<BaseResponse<QiNiuTokenResponse>> answer = new AtomicReference<>();
        // The error reference is discarded, so a failed token request shows only as a timed-out
        // wait.
        UploadRepository.get7NiuToken(into(answer, new AtomicReference<>()));
        assertTrue(until(() -> answer.get() != null));
        // getData() unwraps the BaseResponse envelope.
        return answer.get().getData();
    }

    private static MediaEntity clip(String name, byte[] bytes) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Files.write truncates any existing file, so a rerun in the same cache directory starts
        // from just these bytes.
        Files.write(file.toPath(), bytes);
        MediaEntity media = new MediaEntity();
        media.setLocalPath(file.getPath());
        media.setMimeType("video/mp4");
        return media;
    }

    @Test
    public void mediaUploadUnderAKeyOfModuleUserAndDayOnTheTokensDomain() throws Exception {
        server = StubServerTests.start("hy-10001");
        QiNiuTokenResponse qiniu = token();
        // The domain is the server's own base URL plus media/, so the upload URLs point back at
        // this server.
        assertEquals(server.url() + "media/", qiniu.getDomain_url());
        byte[] bytes = "a short clip".getBytes(StandardCharsets.UTF_8);
        Application app = RuntimeEnvironment.getApplication();
        AtomicReference<List<String>> urls = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        UploadRepository.uploadMedias(app, qiniu.getDomain_url(), "publish", "10001", qiniu.getToken(),
                Collections.singletonList(clip("clip.mp4", bytes)), new PhoenixOption(), into(urls, error), null);
        // Waiting for either outcome lets a failure end the wait at once instead of after 15 s.
        assertTrue(until(() -> urls.get() != null || error.get() != null));
        // If the upload failed, the error's text becomes the assertion message.
        assertNotNull(String.valueOf(error.get()), urls.get());
        String url = urls.get().get(0);
        // After the quoted domain, the key is module publish, user 10001, eight digits for the
        // day, 32 hex characters and the .mp4 suffix.
        assertTrue(url, url.matches(Pattern.quote(qiniu.getDomain_url()) + "publish/10001/\\d{8}/[0-9a-f]{32}\\.mp4"));
        // Cutting the domain off the URL leaves the key the server stored the upload under, with
        // its data Base64-encoded.
        JsonObject stored = server.state.find("uploads", "key", url.substring(qiniu.getDomain_url().length()));
        assertArrayEquals(bytes, Base64.getDecoder().decode(stored.get("data").getAsString()));
    }

    @Test
    public void anUploadWithATokenTheServerDidNotGiveFails() throws Exception {
        server = StubServerTests.start("hy-10001");
        QiNiuTokenResponse qiniu = token();
        // The count is taken first because the shared server still holds uploads from earlier
        // tests.
        int uploads = server.state.list("uploads").size();
        // Replaces the first colon-wrapped run of digits with 1, so the token keeps its shape but
        // differs from the one issued.
        String forged = qiniu.getToken().replaceFirst(":\\d+:", ":1:");
        AtomicReference<List<String>> urls = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        UploadRepository.uploadMedias(RuntimeEnvironment.getApplication(), qiniu.getDomain_url(), "publish", "10001", forged,
                Collections.singletonList(clip("other.mp4", new byte[]{1, 2, 3})), new PhoenixOption(), into(urls, error), null);
        assertTrue(until(() -> urls.get() != null || error.get() != null));
        assertNotNull(error.get());
        // An unchanged count shows the refused upload stored nothing.
        assertEquals(uploads, server.state.list("uploads").size());
    }
}
