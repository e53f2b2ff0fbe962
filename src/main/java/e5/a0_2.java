package e5;

public final class a0_2 {
}
