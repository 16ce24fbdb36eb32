/*
 * Adds nothing to FileProvider and takes all its behavior from it.
 */
package com.prileria.lms.base;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
