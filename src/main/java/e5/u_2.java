package e5;

public final class u_2 {
}
