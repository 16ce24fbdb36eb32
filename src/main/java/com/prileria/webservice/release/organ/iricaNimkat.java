/*
 * Supplies the constant settings for one variant through ReleaseManager, with registration,
 * profile and hasAbout all off. Its splash logo is an R.mipmap id, the only splashLogo among these
 * variants that does not come from R.drawable, while its splash background reuses NimkatOnline's
 * drawable. All three of its address methods use https.
 */
package com.prileria.webservice.release.organ;

import com.prileria.webservice.R;
import com.prileria.webservice.release.ProfileConfig;
import com.prileria.webservice.release.ReleaseManager;

public class iricaNimkat implements ReleaseManager
{
    @Override
    public int splashLogo() {
        return R.mipmap.irica_logo;
    }

    @Override
    public int backgroundSplash() {
        return R.drawable.splash_nimkatonline;
    }

    @Override
    public String apiLink() {

        String test= String.valueOf(R.string.no_cafe_bazar);
        return "https://tenantbbk.portal-three.example/";
    }

    @Override
    public String appName() {
        return "iricanimkatonline";
    }

    @Override
    public String appNotifId() {
        // Returns 36, the same value that Mft and NimkatOnline return.
        return "36";
    }

    @Override
    public String discLink() {
        return "https://tenantb.portal-three.example/webPage/Discutions/";
    }

    @Override
    public String fileProviderPath() {
        // Returns the same string as googleJsoan and packageName in this class.
        return "com.prileria.iricanimkatonline";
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
        return "com.prileria.iricanimkatonline";
    }

    @Override
    public boolean hasAbout() {
        return false;
    }

    @Override
    public String helpLing() {
        return "https://tenantb.portal-three.example/Files/Downloads/androidHelp";
    }

    @Override
    public boolean isRegister() {
        return false;
    }

    @Override
    public String logo() {
        // Returns plain text written in the form of a resource reference, not an R.id int.
        return "R.id.irica_logo";
    }

    @Override
    public String packageName() {
        return "com.prileria.iricanimkatonline";
    }

    @Override
    public boolean profile() {
        return false;
    }

    @Override
    public String returnBank() {
        // Returns the host only, with no scheme or path.
        return "tenantb.portal-three.example";
    }

    @Override
    public String roundIcon() {
        return "@mipmap/ic_launcher_foreground2";
    }

    @Override
    public ProfileConfig setProfileCnfig() {
        // Returns null, and profile() is also false for this variant.
        return null;
    }

    @Override
    public String versoinApp() {
        // Returns the same version text as NimkatOnline and Tax.
        return "5.8";
    }
}
