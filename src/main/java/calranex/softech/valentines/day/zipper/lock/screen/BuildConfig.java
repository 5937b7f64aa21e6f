package calranex.softech.valentines.day.zipper.lock.screen;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
