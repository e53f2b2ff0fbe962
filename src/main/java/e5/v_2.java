package e5;

public final class v_2 {
}
