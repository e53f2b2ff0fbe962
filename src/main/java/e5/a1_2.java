package e5;

public final class a1_2 {
}
