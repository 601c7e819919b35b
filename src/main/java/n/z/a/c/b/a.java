package n.z.a.c.b;

/**
 * The action that a click command runs.
 */
public interface a {
    void call();
}
