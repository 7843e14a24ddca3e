/*
 * This class declares no fields or methods and holds nothing.
 */
package teldavio.khakhrani.miscellaneous.util;

public class LocalConstants {

}
