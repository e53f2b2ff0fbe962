package e5;

public final class y0_2 {
}
