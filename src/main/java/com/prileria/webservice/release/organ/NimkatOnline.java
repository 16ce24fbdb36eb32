/*
 * Provides the settings of the default variant, because ReleaseInfo.getInfo creates this class
 * when no other ReleaseManager has been assigned. Every method returns a constant. Its addresses
 * use https, and it enables registration, profile and hasAbout.
 */
package com.prileria.webservice.release.organ;

import com.prileria.webservice.R;
import com.prileria.webservice.release.ProfileConfig;
import com.prileria.webservice.release.ReleaseManager;

public class  NimkatOnline implements ReleaseManager {

    @Override
    public int splashLogo() {
        // Returns a generated R.drawable int id that is fixed at build time, not a file path.
        return R.drawable.splash_logo_nimkatonline;
    }

    @Override
    public int backgroundSplash() {
        return R.drawable.splash_nimkatonline;
    }

    @Override
    public String apiLink() {
        String test= String.valueOf(R.string.no_cafe_bazar);
        return "https://backoffice.portal-three.example/";
    }

    @Override
    public String appName() {
        return "nimkatOnline";
    }

    @Override
    public String appNotifId() {
        return "36";
    }

    @Override
    public String discLink() {
        return "https://www.portal-three.example/webPage/Discutions/";
    }

    @Override
    public String fileProviderPath() {
        return "com.prileria.nimkatOnline";
    }

    @Override
    public String getAdrress() {
        return  "خیابان نمونه - کوچه نمونه - ساختمان شماره ۱";
    }

    @Override
    public String getTell() {
        return  "021-00000001( 10 خط )  دورنگار:00000001-021";
    }

    @Override
    public String googleJsoan() {
        return "com.prileria.nimkatOnline";
    }

    @Override
    public boolean hasAbout() {
        return true;
    }

    @Override
    public String helpLing() {
        return "https://www.portal-three.example/Files/Downloads/androidHelp";
    }

    @Override
    public boolean isRegister() {
        return  true;
    }

    @Override
    public String logo() {
        return "R.id.nimkatonline_logo";
    }

    @Override
    public String packageName() {
        return "com.prileria.nimkatOnline";
    }

    @Override
    public boolean profile() {
        return true;
    }

    @Override
    public String returnBank() {
        // Returns the host name alone, with the www prefix and no scheme.
        return "www.portal-three.example";
    }

    @Override
    public String roundIcon() {
        return "@mipmap/ic_launcher_foreground2";
    }

    @Override
    public ProfileConfig setProfileCnfig() {
        // Returns null even though profile() is true, so anything that reads a ProfileConfig must
        // handle its absence.
        return null;
    }

    @Override
    public String versoinApp() {
        // Returns the same version text as Tax and iricaNimkat.
        return "5.8";
    }
}
