/*
 * An empty class that declares no fields or methods.
 */
package appconfig;

public class PermissionUtils {
}
