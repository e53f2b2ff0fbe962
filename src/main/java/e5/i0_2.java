package e5;

public final class i0_2 {
}
