package e5;

public final class p_2 {
}
