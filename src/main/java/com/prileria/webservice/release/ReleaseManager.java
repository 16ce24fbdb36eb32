/*
 * Defines the per-build settings that an app variant supplies: names, resource ids, server
 * addresses, contact text, feature flags and a profile config. Each class in the organ package
 * answers every method with a constant.
 */
package com.prileria.webservice.release;

public interface ReleaseManager
{
    String appName();
    String appNotifId();
    int backgroundSplash();
    String packageName();
    String googleJsoan();
    String fileProviderPath();
    int splashLogo();
    String apiLink();
    String discLink();
    String helpLing();
    String getAdrress();
    String getTell();
    String logo();
    String returnBank();
    String roundIcon();
    String versoinApp();
    boolean profile();
    boolean isRegister();
    ProfileConfig setProfileCnfig();
    boolean hasAbout();
}
