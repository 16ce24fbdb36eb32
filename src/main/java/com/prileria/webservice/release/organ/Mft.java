/*
 * Provides the constant configuration of one variant through ReleaseManager: drawable ids for the
 * splash images, server and help addresses, contact text and feature flags. Registration and
 * profile are on, hasAbout is off and the profile config is null.
 */
package com.prileria.webservice.release.organ;

import com.prileria.webservice.R;
import com.prileria.webservice.release.ProfileConfig;
import com.prileria.webservice.release.ReleaseManager;

public class Mft implements ReleaseManager {


    @Override
    public int splashLogo() {
        return R.drawable.logo;
    }

    @Override
    public int backgroundSplash() {
        return R.drawable.splash_webile;
    }

    @Override
    public String apiLink() {
        String test= String.valueOf(R.string.no_cafe_bazar);
        return "http://crm.portal-one.example/";
    }

    @Override
    public String appName() {
        return "Webile";
    }

    @Override
    public String appNotifId() {
        // Returns 36, the same value that NimkatOnline and iricaNimkat return.
        return "36";
    }

    @Override
    public String discLink() {
        return "http://portal-one.example/webPage/Discutions/";
    }

    @Override
    public String fileProviderPath() {
        return "com.prileria.webile";
    }

    @Override
    public String getAdrress() {
        return  "خیابان نمونه - کوچه نمونه - ساختمان شماره ۱";
    }

    @Override
    public String getTell() {
        return  "021-00000000( 5 خط )  دورنگار: 00000000-021";
    }

    @Override
    public String googleJsoan() {
        return "com.prileria.webile";
    }

    @Override
    public boolean hasAbout() {
        return false;
    }

    @Override
    public String helpLing() {
        return "http://portal-one.example/Files/Downloads/androidHelp";
    }

    @Override
    public boolean isRegister() {
        return  true;
    }

    @Override
    public String logo() {
        // Returns a plain string written in the form of a resource reference, not the int id from
        // R.id.
        return "R.id.logo";
    }

    @Override
    public String packageName() {
        return "com.prileria.webile";
    }

    @Override
    public boolean profile() {
        return true;
    }

    @Override
    public String returnBank() {
        // Returns a bare host with no scheme, unlike apiLink, discLink and helpLing.
        return "portal-one.example";
    }

    @Override
    public String roundIcon() {
        // Uses the same launcher reference text as NimkatOnline and iricaNimkat.
        return "@mipmap/ic_launcher_foreground2";
    }

    @Override
    public ProfileConfig setProfileCnfig() {
        // Returns null while profile() returns true, so callers must check for null before they
        // read any flags.
        return null;
    }

    @Override
    public String versoinApp() {
        return "4.0";
    }
}
