/*
 * Empty subclass of the androidx FileProvider that adds no behavior of its own.
 */
package com.dalmeto.lib.framework.base;

import androidx.core.content.FileProvider;

public class AFileProvider extends FileProvider {
}
