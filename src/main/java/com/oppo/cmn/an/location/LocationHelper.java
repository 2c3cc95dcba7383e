package com.oppo.cmn.an.location;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.log.Log2;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Tracks the device location through the system location service.
 */
public final class LocationHelper {

    /**
     * The coordinates array. The first is the latitude and another is the longitude.
     */
    private static double[] coordinates = new double[]{0.0, 0.0};

    /**
     * The read write lock, used to control the access to the latitude and longitude.
     */
    private static final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * The location manager.
     */
    private static LocationManager locationManager;

    /**
     * The location criteria.
     */
    private static Criteria criteria;

    /**
     * The location listener.
     */
    private static LocationListener locationListener;

    /**
     * Start.
     *
     * @param context the context
     */
    public static void start(final Context context) {
        Log2.debug(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
        if (context == null) {
            return;
        }
        try {
            Context applicationContext = context.getApplicationContext();

            if (!isGpsEnabled(applicationContext) && !isNetworkEnabled(applicationContext)
                    && !isPassiveEnabled(applicationContext)) {
                Log2.warn(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
            } else {
                // 检查权限
                if ((applicationContext.checkCallingOrSelfPermission(
                        StringDecoder.decode("", "")) == PackageManager.PERMISSION_GRANTED)
                        &&
                        (applicationContext.checkCallingOrSelfPermission(
                                StringDecoder.decode("", "")) == PackageManager.PERMISSION_GRANTED)) {
                    String locationProvider = getBestProvider(applicationContext);
                    if (locationProvider != null) {
                        Location location = getLocationManager(applicationContext).getLastKnownLocation(
                                locationProvider);
                        Log2.debug(StringDecoder.decode("", ""),
                                new StringBuilder(StringDecoder.decode("", ""))
                                        .append(location != null ? location
                                        .toString() : StringDecoder.decode("", ""))
                                        .toString());
                        if (location != null) {
                            setCoordinates(location.getLatitude(), location.getLongitude());
                        }
                        // The second parameter: minTime in milliseconds.
                        getLocationManager(applicationContext).requestLocationUpdates(
                                locationProvider,
                                1000 * 60 * 15,
                                500.0F, getLocationListener());
                    } else {
                        Log2.warn(StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""));
                    }
                } else {
                    Log2.warn(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("",
                                    ""));
                }
            }
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
    }

    /**
     * Stop.
     *
     * @param context the context
     */
    public static void stop(final Context context) {
        Log2.debug(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
        if (context == null) {
            return;
        }
        try {
            Context applicationContext = context.getApplicationContext();
            getLocationManager(applicationContext).removeUpdates(getLocationListener());
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
    }

    /**
     * Gets the location, which is a double array.
     * 1.The first is latitude
     * 2.The second is longitude
     * @param context the context
     * @return the location, which is a double array, if the latitude and longitude are both zero, it means get location fails.
     */
    public static double[] getLocation(final Context context) {
        Log2.debug(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
        try {
            if (0.0 == getCoordinates()[0] || 0.0 == getCoordinates()[1]) {
                Log2.debug(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("",
                                ""));

                // Detect the state of LocationService.
                Context applicationContext = context.getApplicationContext();

                if (!isGpsEnabled(applicationContext) && !isNetworkEnabled(applicationContext)
                        && !isPassiveEnabled(applicationContext)) {
                    Log2.warn(StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""));
                } else {
                    // Get location.
                    String locationProvider = getBestProvider(applicationContext);
                    if (locationProvider != null) {
                        // Checked privileges
                        if ((applicationContext.checkCallingOrSelfPermission(
                                StringDecoder.decode("", "")) == PackageManager.PERMISSION_GRANTED)
                                &&
                                (applicationContext.checkCallingOrSelfPermission(
                                        StringDecoder.decode("", "")) == PackageManager.PERMISSION_GRANTED)) {
                        } else {
                            Log2.warn(
                                    StringDecoder.decode("", ""),
                                    StringDecoder.decode("",
                                            "")
                            );
                            // No Privileges
                            return getCoordinates();
                        }

                        Location location = getLocationManager(applicationContext).getLastKnownLocation(
                                locationProvider);
                        Log2.debug(StringDecoder.decode("", ""),
                                new StringBuilder(StringDecoder.decode("", ""))
                                        .append(location != null ? location
                                        .toString() : StringDecoder.decode("", ""))
                                        .toString());
                        if (location != null) {
                            setCoordinates(location.getLatitude(), location.getLongitude());
                        }
                    } else {
                        Log2.warn(StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""));
                    }

                }
            }
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
        return getCoordinates();
    }

    private static LocationListener getLocationListener() {
        if (locationListener == null) {
            locationListener = new LocationListener() {
                @Override
                public final void onLocationChanged(final Location location) {
                    Log2.debug(StringDecoder.decode("", ""), new StringBuilder(
                            StringDecoder.decode("",
                                    "")).append(
                            location != null ? location.toString() : StringDecoder.decode("", ""))
                            .toString());
                    if (location != null) {
                        setCoordinates(location.getLatitude(), location.getLongitude());
                    }
                }

                @Override
                public final void onProviderDisabled(final String provider) {
                    Log2.debug(StringDecoder.decode("", ""), new StringBuilder(
                            StringDecoder.decode("",
                                    "")).append(
                            provider == null ? StringDecoder.decode("", "") : provider).toString());
                }

                @Override
                public final void onProviderEnabled(final String provider) {
                    Log2.debug(StringDecoder.decode("", ""), new StringBuilder(
                            StringDecoder.decode("",
                                    "")).append(
                            provider == null ? StringDecoder.decode("", "") : provider).toString());
                }

                @Override
                public final void onStatusChanged(final String provider, final int status,
                                                  final Bundle bundle) {
                    Log2.debug(StringDecoder.decode("", ""),
                            new StringBuilder(StringDecoder.decode("",
                                    ""))
                                    .append(provider == null ? StringDecoder.decode("", "") : provider)
                                    .append(StringDecoder.decode("", ""))
                                    .append(status).append(StringDecoder.decode("", ""))
                                    .append(bundle != null ? bundle.toString() : StringDecoder.decode("", ""))
                                    .toString());
                }
            };
        }
        return locationListener;
    }

    /**
     * Sets the coordinates.
     *
     * @param latitude  the latitude
     * @param longitude the longitude
     */
    private static void setCoordinates(final double latitude, final double longitude) {
        try {
            lock.writeLock().lock();
            coordinates[0] = latitude;
            coordinates[1] = longitude;
            Log2.debug(StringDecoder.decode("", ""), new StringBuilder(
                    StringDecoder.decode("", "")).append(coordinates[0])
                    .append(StringDecoder.decode("", "")).append(coordinates[1]).toString());
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Gets the coordinates, which is a double array.
     * 1.The first is latitude.
     * 2.The second is longitude.
     *
     * @return the coordinates
     */
    private static double[] getCoordinates() {
        try {
            lock.readLock().lock();
            Log2.debug(StringDecoder.decode("", ""),
                    new StringBuilder(StringDecoder.decode("", ""))
                    .append(coordinates[0]).append(StringDecoder.decode("", ""))
                    .append(coordinates[1]).toString());
            return new double[]{coordinates[0], coordinates[1]};
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Gets the location manager.
     *
     * @param context the context
     * @return the location manager
     */
    private static LocationManager getLocationManager(final Context context) {
        if (locationManager == null && context != null) {
            locationManager = (LocationManager) context.getApplicationContext()
                    .getSystemService(StringDecoder.decode("", ""));
        }
        return locationManager;
    }

    /**
     * Checks if is GPS enabled.
     *
     * @param context the context
     * @return true, if is GPS enabled
     */
    private static boolean isGpsEnabled(final Context context) {
        boolean gpsEnabled = false;
        try {
            gpsEnabled = getLocationManager(context).isProviderEnabled(StringDecoder.decode("", ""));
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
        Log2.debug(StringDecoder.decode("", ""), new StringBuilder(
                StringDecoder.decode("", "")).append(gpsEnabled).toString());
        return gpsEnabled;
    }

    /**
     * Checks if is network enabled.
     *
     * @param context the context
     * @return true, if is network enabled
     */
    private static boolean isNetworkEnabled(final Context context) {
        boolean networkEnable = false;
        try {
            networkEnable = getLocationManager(context).isProviderEnabled(StringDecoder.decode("", ""));
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
        Log2.debug(StringDecoder.decode("", ""), new StringBuilder(
                StringDecoder.decode("", "")).append(networkEnable).toString());
        return networkEnable;
    }

    /**
     * Checks if is passive enabled.
     *
     * @param context the context
     * @return true, if is passive enabled
     */
    private static boolean isPassiveEnabled(final Context context) {
        boolean passiveEnable = false;
        try {
            passiveEnable = getLocationManager(context).isProviderEnabled(StringDecoder.decode("", ""));
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
        Log2.debug(StringDecoder.decode("", ""), new StringBuilder(
                StringDecoder.decode("", "")).append(passiveEnable).toString());
        return passiveEnable;
    }

    /**
     * Gets the best provider.
     *
     * @param context the context
     * @return the best provider
     */
    private static String getBestProvider(final Context context) {
        String bestProvider = null;
        try {
            LocationManager locationManager = getLocationManager(context);
            if (criteria == null) {
                criteria = new Criteria();
                criteria.setAccuracy(Criteria.ACCURACY_FINE);
                criteria.setBearingRequired(false);
                criteria.setAltitudeRequired(false);
                criteria.setSpeedRequired(true);
                criteria.setCostAllowed(true);
                criteria.setSpeedAccuracy(Criteria.ACCURACY_HIGH);
                criteria.setPowerRequirement(Criteria.POWER_LOW);
            }
            bestProvider = locationManager.getBestProvider(criteria, true);
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
        Log2.debug(StringDecoder.decode("", ""),
                new StringBuilder(StringDecoder.decode("", ""))
                        .append(bestProvider != null ? bestProvider : StringDecoder.decode("", ""))
                        .toString());
        return bestProvider;
    }
}
