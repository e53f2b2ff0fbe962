package e5;

public final class u0_2 {
}
