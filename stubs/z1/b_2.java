// Stand-in for Google Mobile Ads' InitializationStatus: handed to the init listener; the callers read nothing from it.
package z1;

public class b_2 {
}
