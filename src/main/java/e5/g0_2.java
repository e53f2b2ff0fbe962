package e5;

public final class g0_2 {
}
