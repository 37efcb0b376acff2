/*
 * Finds a launcher's package from its displayed name through the parallel NAMES and PACKAGES
 * arrays, then builds the request that hands this app's package name (and for some launchers its
 * app name) to that launcher. Each switch case fills either an activity intent or a broadcast. A
 * broadcast is sent first, and when no activity intent was set the launcher's own launch intent is
 * used, so every path ends in one startActivity. NAMES is also what MainActivity walks to build
 * its cards, so array order is screen order.
 */
package dratavan.icon.pack.darkness.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import static dratavan.icon.pack.darkness.R.string.*;

/**
 * Hands this icon pack to a launcher, each in the way that launcher takes it.
 */
public final class IntentHelper {

    // The launchers in list order, and their packages.
    public static final int[] NAMES = {launcher_action, launcher_adw, launcher_adwex, launcher_apex,
            launcher_atom, launcher_aviate, launcher_cm12, launcher_go, launcher_inspire, launcher_kk,
            launcher_lucid, launcher_lucidpro, launcher_next, launcher_nine, launcher_ninepro, launcher_nova,
            launcher_solo, launcher_smart, launcher_smartpro, launcher_themer, launcher_tsf, launcher_unicon};
    /**
     * PACKAGES[i] must belong to the launcher named by NAMES[i]; a new launcher needs an entry at
     * the same index in both, and the tests address cards by these indexes (Go is 7, Nova 15).
     */
    public static final String[] PACKAGES = {"com.actionlauncher.playstore", "org.adw.launcher",
            "org.adwfreak.launcher", "com.anddoes.launcher", "com.dlto.atom.launcher",
            "com.tul.aviate", "org.cyanogenmod.theme.chooser", "com.gau.go.launcherex",
            "com.bam.android.inspirelauncher", "com.kk.launcher", "com.powerpoint45.launcher",
            "com.powerpoint45.launcherpro", "com.gtp.nextlauncher", "com.gridappsinc.launcher.free",
            "com.gidappsinc.launcher", "com.teslacoilsw.launcher", "home.solo.launcher.free",
            "ginlemon.flowerfree", "ginlemon.flowerpro", "com.mycolorscreen.themer",
            "com.tsf.shell", "sg.ruqqq.IconThemer"};

    public static void applyLauncher(Context context, String name) {
        int i = 0;
        // Linear search over the resolved strings; the name must equal one of them exactly,
        // otherwise i passes the last index and NAMES[i] throws ArrayIndexOutOfBoundsException.
        while (!name.equals(context.getString(NAMES[i]))) {
            i++;
        }
        String launcher = PACKAGES[i];
        String pack = context.getPackageName();
        String packName = context.getString(app_name);
        PackageManager packageManager = context.getPackageManager();
        Intent intent = null;
        Intent broadcast = null;
        // Cases switch on the string resource id, so a launcher sharing one id (both ADW variants,
        // both Lucid, both Nine, both Smart) reuses one request with its own package in launcher.
        switch (NAMES[i]) {
            case launcher_action:
                // Action Launcher is started through its normal launch intent and reads the pack
                // from the extra.
                intent = packageManager.getLaunchIntentForPackage(launcher)
                        .putExtra("apply_icon_pack", pack);
                break;
            case launcher_adw:
            case launcher_adwex:
                // Action and extra key are built from the package, e.g. org.adw.launcher.SET_THEME
                // with org.adw.launcher.theme.NAME, and the adwfreak prefix for the other variant.
                intent = new Intent(launcher + ".SET_THEME").putExtra(launcher + ".theme.NAME", pack);
                break;
            case launcher_apex:
                intent = new Intent(launcher + ".SET_THEME").putExtra(launcher + ".THEME_PACKAGE_NAME", pack);
                break;
            case launcher_atom:
                intent = new Intent(launcher + ".intent.action.ACTION_VIEW_THEME_SETTINGS")
                        .setPackage(launcher).putExtra("packageName", pack);
                break;
            case launcher_aviate:
                intent = new Intent(launcher + ".SET_THEME").setPackage(launcher).putExtra("THEME_PACKAGE", pack);
                break;
            case launcher_cm12:
                intent = new Intent(Intent.ACTION_MAIN)
                        .setComponent(new ComponentName(launcher, launcher + ".ChooserActivity"))
                        .putExtra("pkgName", pack);
                break;
            case launcher_go:
            case launcher_next:
                // Go and Next both use the Go launcher's action string whatever their own package
                // is; after the broadcast, the launch intent below opens the launcher, which the
                // test checks for Go.
                broadcast = new Intent("com.gau.go.launcherex.MyThemes.mythemeaction")
                        .putExtra("type", 1).putExtra("pkgname", pack);
                break;
            case launcher_inspire:
                broadcast = new Intent(launcher + ".action.ACTION_SET_THEME").putExtra("icon_pack_name", pack);
                break;
            case launcher_kk:
                intent = new Intent("com.kk.launcher.APPLY_ICON_THEME")
                        .putExtra("com.kk.launcher.theme.EXTRA_PKG", pack)
                        .putExtra("com.kk.launcher.theme.EXTRA_NAME", packName);
                break;
            case launcher_lucid:
            case launcher_lucidpro:
                intent = new Intent("com.powerpoint45.action.APPLY_THEME").putExtra("icontheme", pack);
                break;
            case launcher_nine:
            case launcher_ninepro:
                // Nine gets a broadcast carrying launch=true, and is then opened through its
                // launch intent as well.
                broadcast = new Intent("com.gridappsinc.launcher.action.THEME")
                        .putExtra("iconpkg", pack).putExtra("launch", true);
                break;
            case launcher_nova:
                intent = new Intent(launcher + ".APPLY_ICON_THEME").setPackage(launcher)
                        .putExtra(launcher + ".extra.ICON_THEME_TYPE", "GO")
                        .putExtra(launcher + ".extra.ICON_THEME_PACKAGE", pack);
                break;
            case launcher_solo:
                broadcast = new Intent(launcher + ".APPLY_THEME")
                        .putExtra("EXTRA_PACKAGENAME", pack).putExtra("EXTRA_THEMENAME", packName);
                break;
            case launcher_smart:
            case launcher_smartpro:
                intent = new Intent("ginlemon.smartlauncher.setGSLTHEME").putExtra("package", pack);
                break;
            case launcher_tsf:
                // This ShellActivity intent is stored as the broadcast, so it goes through
                // sendBroadcast rather than startActivity, and the launcher is then opened by its
                // launch intent.
                broadcast = new Intent(Intent.ACTION_MAIN)
                        .setComponent(new ComponentName(launcher, launcher + ".ShellActivity"));
                break;
            case launcher_unicon:
                // Unicon is only opened: a MAIN/LAUNCHER intent restricted to its package, with no
                // pack extra.
                intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(launcher);
                break;
        }
        if (broadcast != null) {
            context.sendBroadcast(broadcast);
        }
        // Launchers that take the pack through a broadcast are then opened, and so is Themer,
        // which has no known apply intent: the pack is picked there.
        if (intent == null) {
            intent = packageManager.getLaunchIntentForPackage(launcher);
        }
        // FLAG_ACTIVITY_NEW_TASK lets the context be one that is not an Activity, which Android
        // requires for startActivity outside an Activity.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
