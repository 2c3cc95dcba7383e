/*
 * Decides whether a source package may use the jump path, and turns an action map into a call on
 * MobAdUtils. isPackageSupported picks one of four package lists by the float that
 * MobAdUtils.getMetaFloat reads for the context. dispatchAction reads the action kind from the map
 * and forwards to the matching send or report method. Both methods are static and share only the
 * fixed lists and decoded constants; LaunchDispatcher and LegacyLauncher call into them.
 */
package com.oppo.ads.jump.action;

import android.content.Context;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.ads.jump.action.event.DelayedEvent;
import com.oppo.ads.jump.action.event.TaskEvent;
import com.oppo.settings.SettingsReader;
import com.oppo.mobad.utils.MobAdUtils;

import java.util.Map;

public final class ActionDispatcher {
    /**
     * Lowest tier, used when the meta value is above 0 but below 1.2; the higher tiers hold two,
     * eleven and sixteen entries.
     */
    private static String[] packagesV10 = new String[] {
        StringDecoder.decode("", "")
    };

    private static String[] packagesV12 = new String[] {
        StringDecoder.decode("", ""),
        StringDecoder.decode("", "")
    };

    private static String[] packagesV20 = new String[] {
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", "")
    };

    private static String[] packagesV21 = new String[] {
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", "")
    };

    /**
     * Returns true only when srcPkg equals an entry of the current tier's list. Example: a meta
     * value of 2.05 fails the 2.1 check, passes the 2.0 check and searches packagesV20; a value of
     * 0 or below returns false without searching. A null srcPkg never matches.
     */
    public static boolean isPackageSupported(final Context context, final String srcPkg) {
        float version = MobAdUtils.getMetaFloat(context);

        String[] supported;
        if (version >= 2.1f) {
            supported = packagesV21;
        } else if (version >= 2.0f) {
            supported = packagesV20;
        } else if (version >= 1.2f || Math.abs(version - 1.2f) < 1e-6) {
            supported = packagesV12;
        } else if (version > 0.0f) {
            supported = packagesV10;
        } else {
            return false;
        }

        for (String pkg : supported) {
            if (pkg.equals(srcPkg)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Only the first branch whose decoded constant equals the action kind runs, and its MobAdUtils
     * call gives the result; a kind that matches none of the forwarding branches returns false.
     */
    public static boolean dispatchAction(final Context context, final Map<String, Object> action) {
        final SettingsReader cmd = SettingsReader.from(action);

        if (cmd.getAction().equals(StringDecoder.decode("", ""))) {
            return MobAdUtils.sendKeyMessage(context, cmd.getLabel());
        } else if (cmd.getAction().equals(StringDecoder.decode("", ""))) {
            final SettingsReader record = SettingsReader.from(action);
            return MobAdUtils.sendTimedMessage(context, record.getValue(), cmd.getLabel());
        } else if (cmd.getAction()
                .equals(StringDecoder.decode("", ""))) {
            // The name is a decoded prefix, the count and a decoded suffix; a positive delay picks
            // the timed call, so count 3 with delay 500 uses sendKeyTimedMessage and with delay 0
            // uses sendKeyPairMessage.
            DelayedEvent record = DelayedEvent.create(action);
            int type = record.getCount();
            long value = record.getDelay();
            String name = new StringBuilder(StringDecoder.decode("", ""))
                    .append(type).append(StringDecoder.decode("", "")).toString();

            if (value > 0) {
                return MobAdUtils.sendKeyTimedMessage(context, name, value, cmd.getLabel());
            } else {
                return MobAdUtils.sendKeyPairMessage(context, name, cmd.getLabel());
            }
        } else if (cmd.getAction()
                .equals(StringDecoder.decode("", ""))) {
            // Same name scheme as the branch above, but reported as an event; a zero or negative
            // delay uses reportStringEvent.
            DelayedEvent record = DelayedEvent.create(action);
            int type = record.getCount();
            long value = record.getDelay();
            String name = new StringBuilder(StringDecoder.decode("", ""))
                    .append(type).append(StringDecoder.decode("", "")).toString();

            if (value > 0) {
                return MobAdUtils.reportTimedEvent(context, name, value, cmd.getLabel());
            } else {
                return MobAdUtils.reportStringEvent(context, name, cmd.getLabel());
            }
        } else if (cmd.getAction()
                .equals(StringDecoder.decode("", ""))) {
            SettingsReader settings = SettingsReader.from(action);
            return MobAdUtils.reportEvent(context, settings.getNumber(), cmd.getLabel());
        } else if (cmd.getAction().equals(StringDecoder.decode("", ""))) {
            // The delay passed on comes from the TaskEvent view of the action map, read after the
            // extra entry is put.
            TaskEvent settings = TaskEvent.create(action);
            settings.put(StringDecoder.decode("", ""), 1);
            return MobAdUtils.reportTaskEvent(context, settings.getDelay(), cmd.getLabel());
        } else if (cmd.getAction()
                .equals(StringDecoder.decode("",
                        ""))) {
            return MobAdUtils.reportPackageEvent(context, cmd.getLabel());
        } else if (cmd.getAction()
                .equals(StringDecoder.decode("",
                        ""))) {
            return MobAdUtils.reportPackageInstall(context, cmd.getLabel());
        } else if (!cmd.getAction()
                .equals(StringDecoder.decode("", ""))) {
            cmd.getAction().equals(StringDecoder.decode("", ""));
        }

        return false;
    }

}
