/*
 * Reports the loader this build targets as a constant name, "neoforge", without checking the
 * runtime environment.
 */
package architectury_inject_shaderstartup_common_6071d4cf71c64b849f6053218559ab1d_a76035d9b144052ec2024ab10ec368536443d97ff58f813536698e768c559226shaderstartupcommon10devjar;

public final class PlatformMethods {

    public static String getCurrentTarget() {
        return "neoforge";
    }

}
