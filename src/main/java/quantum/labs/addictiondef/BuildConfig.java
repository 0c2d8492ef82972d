package quantum.labs.addictiondef;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
