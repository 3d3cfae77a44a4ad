/*
 * Checks the retry rules PelvivexRepositoryImpl wraps around its remote source, using a
 * FlakySource that fails a set number of calls and RxJava's TestScheduler in place of the
 * computation scheduler, so waits pass only when a test advances virtual time. Every retry
 * subscribes again to the deferred Flowable, which is how the call counter measures attempts.
 * Server config succeeds on a third try, gives up with a CodedException after three failures and
 * waits at least two seconds before its first retry; backend registration retries every five
 * seconds and keeps going past five failures.
 */
package app.pelvivex.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvivex.data.GcmPelvivexBackendRespond;
import com.pelvivex.data.PelvivexEULAResponse;
import com.pelvivex.data.ServerConfig;
import com.pelvivex.data.requests.ServerConfigRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.log.CodedException;
import app.network.mitarel.DownloadEulaRequest;
import app.network.mitarel.EulaRequest;
import io.reactivex.Flowable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import io.reactivex.subscribers.TestSubscriber;
import okhttp3.ResponseBody;

/** Retries of the start-up calls: three tries with growing waits, or every five seconds. */
@RunWith(RobolectricTestRunner.class)
public class PelvivexRepositoryImplTest {
    /**
     * Virtual clock installed as the computation scheduler; nothing timed runs until a test calls
     * advanceTimeBy.
     */
    private final TestScheduler time = new TestScheduler();

    /** A remote source whose calls fail the given number of times before they answer. */
    private static final class FlakySource implements PelvivexRemoteSource {
        /**
         * Shared by all four methods; calls numbered up to failures end in an IOException and
         * later ones answer.
         */
        final AtomicInteger calls = new AtomicInteger();
        final int failures;

        FlakySource(int failures) {
            this.failures = failures;
        }

        private <T> Flowable<T> answer(T value) {
            // defer runs the check at each subscription, so each retry is a new counted attempt;
            // e.g. with failures = 2, calls 1 and 2 fail and call 3 returns the value.
            return Flowable.defer(() -> calls.incrementAndGet() <= failures
                    ? Flowable.<T>error(new IOException("down")) : Flowable.just(value));
        }

        @Override
        public Flowable<GcmPelvivexBackendRespond> tryUpdateBackend(HashMap<String, String> hashMap) {
            return answer(new GcmPelvivexBackendRespond());
        }

        @Override
        public Flowable<ResponseBody> downloadEULA(DownloadEulaRequest downloadEulaRequest) {
            return answer(ResponseBody.create(null, "EULA text"));
        }

        @Override
        public Flowable<ServerConfig> getServerConfig(ServerConfigRequest serverConfigRequest) {
            return answer(new ServerConfig());
        }

        @Override
        public Flowable<PelvivexEULAResponse> getEula(EulaRequest eulaRequest) {
            return answer(new PelvivexEULAResponse());
        }
    }

    @Before
    public void virtualTime() {
        // Installed before each test builds its chain, because timed RxJava operators pick up the
        // computation scheduler when the chain is assembled.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> time);
    }

    @After
    public void realTime() {
        // reset restores the real schedulers so later test classes do not run on virtual time.
        RxJavaPlugins.reset();
    }

    private static ServerConfigRequest request() {
        return new ServerConfigRequest("1", "1", "14", "", "", "id", "bg", "Bulgaria", "m", "x", "0", "34",
                "bg", "Bulgarian", "", null, null);
    }

    @Test
    public void configIsFetchedAgainAfterTwoFailures() {
        FlakySource source = new FlakySource(2);
        PelvivexRepositoryImpl repository = new PelvivexRepositoryImpl(RuntimeEnvironment.getApplication(), source);

        TestSubscriber<ServerConfig> result = repository.getServerConfig(request()).test();
        // 20 virtual seconds cover both waits: the two failures are retried and the third call
        // answers once.
        time.advanceTimeBy(20, TimeUnit.SECONDS);

        result.assertValueCount(1);
        assertEquals(3, source.calls.get());
    }

    @Test
    public void configGivesUpWithACodedErrorOnTheThirdFailure() {
        FlakySource source = new FlakySource(3);
        PelvivexRepositoryImpl repository = new PelvivexRepositoryImpl(RuntimeEnvironment.getApplication(), source);

        TestSubscriber<ServerConfig> result = repository.getServerConfig(request()).test();
        // At 1999 ms only the first call has run, so the first wait is not shorter than two
        // seconds; the next 60 seconds let every remaining try happen.
        time.advanceTimeBy(1999, TimeUnit.MILLISECONDS);
        assertEquals("the first retry waits at least two seconds", 1, source.calls.get());
        time.advanceTimeBy(60, TimeUnit.SECONDS);

        result.assertError(CodedException.class);
        // Exactly 3 calls: the third failure ends the chain instead of starting a fourth try.
        assertEquals(3, source.calls.get());
    }

    @Test
    public void eulaDownloadBecomesEulaText() {
        // With one failure the download succeeds on the second call, and the body text ends up in
        // the returned EulaData.
        PelvivexRepositoryImpl repository = new PelvivexRepositoryImpl(RuntimeEnvironment.getApplication(), new FlakySource(1));

        TestSubscriber<com.pelvivex.data.EulaData> result = repository.downloadEula(new DownloadEulaRequest(1, "http://x/eula.txt")).test();
        time.advanceTimeBy(10, TimeUnit.SECONDS);

        result.assertValue(data -> data.getEulaData().equals("EULA text"));
    }

    @Test
    public void backendRegistrationKeepsRetryingEveryFiveSeconds() {
        FlakySource source = new FlakySource(5);
        PelvivexRepositoryImpl repository = new PelvivexRepositoryImpl(RuntimeEnvironment.getApplication(), source);

        TestSubscriber<GcmPelvivexBackendRespond> result = repository.tryUpdateBackend(new HashMap<>()).test();
        // Calls at 0, 5, 10, 15 and 20 s all fail, so after 24 s there are five calls and no
        // value; the sixth call, at 25 s, succeeds.
        time.advanceTimeBy(24, TimeUnit.SECONDS);
        assertEquals(5, source.calls.get());
        result.assertNoValues();
        time.advanceTimeBy(1, TimeUnit.SECONDS);

        result.assertValueCount(1);
        assertTrue(source.calls.get() == 6);
    }
}
