package interfaces.container;

/**
 * a key, a code or a combicode
 */
public interface AccessMedium {

}
