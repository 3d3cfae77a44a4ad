package host;

import java.lang.reflect.Proxy;
import java.util.function.Function;

import app.pelvivex.source.ApiService;
import app.pelvivex.source.EulaSource;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * For a view model on its own: a server that answers one ApiService call (any other call fails)
 * and schedulers that run a request and its answer at once, on the test's thread.
 */
public final class OneCallApi {
    public static final EulaSource NOW = new EulaSource() {
        @Override
        public Scheduler getStoredEula() {
            return Schedulers.trampoline();
        }

        @Override
        public Scheduler getStoredServerConfig() {
            return Schedulers.trampoline();
        }
    };

    private OneCallApi() {
    }

    /** An ApiService whose method of this name answers with what answer gives for its argument. */
    public static ApiService answering(String name, Function<Object, Object> answer) {
        return (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                new Class<?>[] {ApiService.class}, (proxy, method, args) -> {
                    if (method.getName().equals(name)) {
                        return answer.apply(args == null ? null : args[0]);
                    }
                    throw new UnsupportedOperationException(method.getName());
                });
    }
}
