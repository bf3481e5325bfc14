/*
 * Runs HomeFragment's camera, microphone and storage actions behind Android runtime permission
 * checks. Each WithPermissionCheck method calls the fragment's action right away when the
 * permission is already held, and otherwise asks for it with that permission's request code.
 * onRequestPermissionsResult maps the code back to the permission: granted leads to the same
 * action, refused to its Fail method. A result only arrives here if HomeFragment forwards its own
 * onRequestPermissionsResult call.
 */
package com.norvinex.tc5.features.main;

import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

final class HomeFragmentPermissionsDispatcher {

    /**
     * Request codes 1, 2 and 3 are distinct so onRequestPermissionsResult can tell which of the
     * three requests a result belongs to; each array holds a single permission.
     */
    private static final int REQUEST_REQUESTCAMERAPERMISSION = 1;

    private static final String[] PERMISSION_REQUESTCAMERAPERMISSION = new String[] {"android.permission.CAMERA"};

    private static final int REQUEST_REQUESTMICROPHONE = 2;

    private static final String[] PERMISSION_REQUESTMICROPHONE = new String[] {"android.permission.RECORD_AUDIO"};

    private static final int REQUEST_REQUESTSTORAGEPERMISSION = 3;

    private static final String[] PERMISSION_REQUESTSTORAGEPERMISSION = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Only static methods; no instances.
     */
    private HomeFragmentPermissionsDispatcher() {
    }

    static void requestStoragePermissionWithPermissionCheck(HomeFragment target) {
        // requireActivity throws if the fragment is not attached, so these methods must be called
        // while HomeFragment has an activity.
        FragmentActivity targetActivity = target.requireActivity();
        if (PermissionUtils.hasSelfPermissions(targetActivity, PERMISSION_REQUESTSTORAGEPERMISSION)) {
            target.requestStoragePermission();
        } else {
            target.requestPermissions(PERMISSION_REQUESTSTORAGEPERMISSION, REQUEST_REQUESTSTORAGEPERMISSION);
        }
    }

    static void requestCameraPermissionWithPermissionCheck(HomeFragment target) {
        FragmentActivity targetActivity = target.requireActivity();
        if (PermissionUtils.hasSelfPermissions(targetActivity, PERMISSION_REQUESTCAMERAPERMISSION)) {
            target.requestCameraPermission();
        } else {
            target.requestPermissions(PERMISSION_REQUESTCAMERAPERMISSION, REQUEST_REQUESTCAMERAPERMISSION);
        }
    }

    static void requestMicrophoneWithPermissionCheck(HomeFragment target) {
        FragmentActivity targetActivity = target.requireActivity();
        if (PermissionUtils.hasSelfPermissions(targetActivity, PERMISSION_REQUESTMICROPHONE)) {
            target.requestMicrophone();
        } else {
            target.requestPermissions(PERMISSION_REQUESTMICROPHONE, REQUEST_REQUESTMICROPHONE);
        }
    }

    /**
     * Codes other than 1, 2 and 3 fall to default and are ignored. verifyPermissions checks every
     * entry in grantResults, so a granted storage request reaches the code 3 case and calls
     * requestStoragePermission.
     */
    static void onRequestPermissionsResult(HomeFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_REQUESTCAMERAPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.requestCameraPermission();
                } else {
                    target.requestCameraPermissionFail();
                }
                break;
            case REQUEST_REQUESTMICROPHONE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.requestMicrophone();
                } else {
                    target.requestMicrophoneFail();
                }
                break;
            case REQUEST_REQUESTSTORAGEPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.requestStoragePermission();
                } else {
                    target.requestStoragePermissionFail();
                }
                break;
            default:
                break;
        }
    }
}
