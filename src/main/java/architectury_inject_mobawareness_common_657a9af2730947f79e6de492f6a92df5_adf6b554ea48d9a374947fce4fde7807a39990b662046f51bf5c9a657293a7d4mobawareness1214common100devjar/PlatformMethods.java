/*
 * Reports the loader platform as a fixed string, always returning "fabric".
 */
package architectury_inject_mobawareness_common_657a9af2730947f79e6de492f6a92df5_adf6b554ea48d9a374947fce4fde7807a39990b662046f51bf5c9a657293a7d4mobawareness1214common100devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
