package e5;

public final class k0_2 {
}
