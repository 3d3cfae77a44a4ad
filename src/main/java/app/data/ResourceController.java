package app.data;

public interface ResourceController {
    String getFirst();

    String getSecond();

    String getThird();

    void reset();

    void shutdown();
}
